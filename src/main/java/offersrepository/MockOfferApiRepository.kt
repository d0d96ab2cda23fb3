package offersrepository

import android.content.Context
import api.error.TechnicalFailure2
import api.result.Outcome
import offers.api.model.BaseOfferResponse
import offers.api.model.OffersResponse
import offers.api.model.SydaNorResponse
import offers2.Event
import offers2.Offer
import repository.OfferApiRepository
import ru.quasano.money.offers.api.model.OfferPlaceType

/**
 * Offers in the payment result's mock mode, beside the other stub APIs of that screen: every call
 * fails with a technical error, so no offers are shown and nothing goes to the network.
 *
 * @param context the screen's context; the mock data has no resources to read from it
 */
@Suppress("UNUSED_PARAMETER")
class MockOfferApiRepository(context: Context) : OfferApiRepository {

    override fun getCampaignOffer(campaignId: String): Outcome<Offer> =
        Outcome.Failure(TechnicalFailure2())

    override fun getOfferList(): Outcome<SydaNorResponse> =
        Outcome.Failure(TechnicalFailure2())

    override fun getOfferFeed(
        limit: Int?,
        after: String?,
        impressionId: String?,
        query: String?,
        placeType: OfferPlaceType,
        categories: List<String>,
        cashbackTypes: List<String>,
    ): Outcome<OffersResponse> = Outcome.Failure(TechnicalFailure2())

    override fun dislikeOffer(
        passportUid: String,
        campaignId: String,
        impressionId: String,
    ): Outcome<BaseOfferResponse> = Outcome.Failure(TechnicalFailure2())

    override fun sendImpressions(impressionId: String, items: List<Event>): Outcome<Unit> =
        Outcome.Failure(TechnicalFailure2())

    override fun fetchCampaignOffer(campaignId: String): Outcome<Offer> =
        Outcome.Failure(TechnicalFailure2())

    override fun acceptCampaignOffer(
        campaignId: String,
        impressionId: String,
        placeType: OfferPlaceType
    ): Outcome<Offer> = Outcome.Failure(TechnicalFailure2())
}
