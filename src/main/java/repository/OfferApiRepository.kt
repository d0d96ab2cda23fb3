package repository

import api.result.Outcome
import offers.api.model.BaseOfferResponse
import offers.api.model.OffersResponse
import offers.api.model.SydaNorResponse
import offers2.Event
import offers2.Offer
import ru.quasano.money.offers.api.model.OfferPlaceType

/**
 * Partner offers: the feed of a place, one offer, accepting, disliking and hiding an offer, the filter
 * reference and the impression events. Every call is blocking and returns an [Outcome]; the screens run
 * them off the main thread.
 */
interface OfferApiRepository {

    /**
     * Takes back the acceptance of the offer and then loads it again, so the caller gets the offer as it
     * stands after the removal.
     */
    fun getCampaignOffer(campaignId: String): Outcome<Offer>

    /**
     * The filter reference: categories and cashback types.
     */
    fun getOfferList(): Outcome<SydaNorResponse>

    /**
     * One page of the offers of [placeType]; [after] is the cursor of the previous page. A null value
     * leaves that parameter out of the request.
     */
    fun getOfferFeed(
        limit: Int? = null,
        after: String? = null,
        impressionId: String? = null,
        query: String? = null,
        placeType: OfferPlaceType,
        categories: List<String> = emptyList(),
        cashbackTypes: List<String> = emptyList(),
    ): Outcome<OffersResponse>

    fun dislikeOffer(
        passportUid: String,
        campaignId: String,
        impressionId: String,
    ): Outcome<BaseOfferResponse>

    /**
     * Sends the events (impressions, clicks) that belong to one impression of a feed.
     */
    fun sendImpressions(impressionId: String, items: List<Event>): Outcome<Unit>

    fun fetchCampaignOffer(campaignId: String): Outcome<Offer>

    /**
     * Accepts the offer; an empty [impressionId] accepts it by its place only.
     */
    fun acceptCampaignOffer(
        campaignId: String,
        impressionId: String,
        placeType: OfferPlaceType
    ): Outcome<Offer>
}
