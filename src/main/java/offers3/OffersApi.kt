package offers3

import api.result.Outcome
import app.annotations.a_2
import app.annotations.b_2
import app.annotations.f_2
import app.annotations.o_2
import app.annotations.s_2
import app.annotations.t_2
import offers.api.model.AcceptOfferImpressionIdRequest
import offers.api.model.AcceptOfferPlaceRequest
import offers.api.model.BaseOfferResponse
import offers.api.model.DislikeOfferRequest
import offers.api.model.EventRequest
import offers.api.model.SydaNorResponse
import offers.api.model.OffersResponse
import offers2.Offer
import offers2.OfferApiResponse

/**
 * Offers endpoints; each call returns an Outcome instead of throwing.
 */
interface OffersApi {
    /**
     * Lists offers for a place. after is the paging cursor; a null limit, after, impressionId or
     * query leaves that value out.
     */
    @f_2("offers-client/v1/offers")
    fun getOffers(
        @t_2(value = "place") place: String,
        @t_2(value = "metrikaUuid") metrikaUuid: String,
        @t_2(value = "limit") limit: Int?,
        @t_2(value = "after") after: String?,
        @t_2(value = "impressionId") impressionId: String?,
        @t_2(value = "query") query: String?,
        @t_2(value = "categories") categories: List<String>,
        @t_2(value = "cashbackTypes") cashbackTypes: List<String>,
    ): Outcome<OffersResponse>

    @o_2("offerwall/v1/personal-offers/dislike")
    fun dislikePersonalOffer(@a_2 request: DislikeOfferRequest): Outcome<OfferApiResponse<BaseOfferResponse>>

    /**
     * offerId is marked encoded, so callers must pass a value that is already URL-escaped.
     */
    @o_2("offers-client/v1/offers/{offerId}/accept")
    fun acceptOffer(
        @s_2(value = "offerId", encoded = true) offerId: String,
        @a_2 request: AcceptOfferPlaceRequest
    ): Outcome<Offer>

    /**
     * Same path as acceptOffer, but with a different method, which undoes the acceptance.
     */
    @b_2("offers-client/v1/offers/{offerId}/accept")
    fun deleteAcceptedOffer(@s_2(value = "offerId", encoded = true) offerId: String): Outcome<Unit>

    @o_2("offers-client/v1/events")
    fun sendEvents(@a_2 eventRequest: EventRequest): Outcome<Unit>

    /**
     * Same path as acceptOffer, but the body carries an impression id instead of a place.
     */
    @o_2("offers-client/v1/offers/{offerId}/accept")
    fun acceptOfferWithDetails(
        @s_2(value = "offerId", encoded = true) offerId: String,
        @a_2 request: AcceptOfferImpressionIdRequest
    ): Outcome<Offer>

    @f_2("offers-client/v1/offers/{offerId}")
    fun getOffer(@s_2(value = "offerId", encoded = true) offerId: String): Outcome<Offer>

    @f_2("offers-client/v1/filters")
    fun getFilters(): Outcome<SydaNorResponse>
}
