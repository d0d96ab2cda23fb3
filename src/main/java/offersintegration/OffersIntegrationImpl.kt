package offersintegration

import api.result.Outcome
import offers2.Event
import offers2.Offer
import repository.OfferApiRepository
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.api.model.EventType
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.vallelor.data.ValleLorEntity

/**
 * Marketing suggestions taken from the partner offers of the marketing popup place.
 */
class OffersIntegrationImpl(
    private val offerApiRepository: OfferApiRepository
) : OffersIntegration {

    /**
     * The first offer of the popup place's feed; a failed request counts as no offer.
     */
    override fun loadMarketingOffer(): ValleLorEntity? =
        when (val result = offerApiRepository.getOfferFeed(limit = 1, placeType = PLACE)) {
            is Outcome.Success -> result.value.items.firstOrNull()?.toValleLorEntity(result.value.impressionId)
            is Outcome.Failure -> null
        }

    override fun acceptOffer(offer: ValleLorEntity): Outcome<ValleLorEntity> =
        when (val result = offerApiRepository.acceptCampaignOffer(offer.campaignId, offer.impressionId, PLACE)) {
            is Outcome.Success -> Outcome.Success(result.value.toValleLorEntity(offer.impressionId))
            is Outcome.Failure -> result
        }

    /**
     * Reports the impression; the result is not needed by the suggestion, so a failure is dropped.
     */
    override fun sendEvent(offer: ValleLorEntity) {
        offerApiRepository.sendImpressions(
            offer.impressionId,
            listOf(Event(eventType = EventType.VIEWABLE_IMPRESSION, offerId = offer.campaignId, place = PLACE))
        )
    }

    /**
     * Title and links follow the offers list: the description is the title, the shop URL opens a
     * banner offer.
     */
    private fun Offer.toValleLorEntity(impressionId: String) = ValleLorEntity(
        title = description,
        description = conditions,
        conditions = conditions,
        merchantLogo = merchant.logoUrl,
        backgroundImage = backgroundImageUrl,
        campaignId = id,
        place = PLACE.value,
        merchantName = merchant.name,
        impressionId = impressionId,
        actionLabel = actionLabel,
        erid = erid,
        acceptUrl = shopUrl,
        acceptShopUrl = accept?.shopUrl,
        isUrlOffer = type == CampaignType.BANNER
    )

    private companion object {
        val PLACE = OfferPlaceType.MARKETING_POPUP_V2
    }
}
