/*
 * Retrofit endpoints for the offers backend: listing offers and their filters, fetching one offer,
 * accepting an offer or removing the acceptance, disliking personal offers, and posting events.
 * Each method returns an Outcome wrapper and none is suspend, so Retrofit needs a call adapter for
 * Outcome to build this interface.
 */
package offers3

import api.result.Outcome
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import offers.api.model.AcceptOfferImpressionIdRequest
import offers.api.model.AcceptOfferPlaceRequest
import offers.api.model.BaseOfferResponse
import offers.api.model.DislikeOfferRequest
import offers.api.model.EventRequest
import offers.api.model.SydaNorResponse
import offers.api.model.OffersResponse
import offers2.Offer
import offers2.OfferApiResponse

interface OffersApi {
    /**
     * Null query values are left out of the URL; each list element becomes a repeated parameter,
     * e.g. categories=a&categories=b, and an empty list adds none.
     */
    @GET("offers-client/v1/offers")
    fun getOffers(
        @Query(value = "place") place: String,
        @Query(value = "metrikaUuid") metrikaUuid: String,
        @Query(value = "limit") limit: Int?,
        @Query(value = "after") after: String?,
        @Query(value = "impressionId") impressionId: String?,
        @Query(value = "query") query: String?,
        @Query(value = "categories") categories: List<String>,
        @Query(value = "cashbackTypes") cashbackTypes: List<String>,
    ): Outcome<OffersResponse>

    /**
     * Served under the offerwall path, not offers-client like the other calls.
     */
    @POST("offerwall/v1/personal-offers/dislike")
    fun dislikePersonalOffer(@Body request: DislikeOfferRequest): Outcome<OfferApiResponse<BaseOfferResponse>>

    /**
     * Same URL as acceptOfferWithDetails; only the body type differs. With encoded = true, offerId
     * goes into the path as is, so it must already be URL-encoded.
     */
    @POST("offers-client/v1/offers/{offerId}/accept")
    fun acceptOffer(
        @Path(value = "offerId", encoded = true) offerId: String,
        @Body request: AcceptOfferPlaceRequest
    ): Outcome<Offer>

    /**
     * DELETE on the same accept path; the Unit result carries no payload.
     */
    @DELETE("offers-client/v1/offers/{offerId}/accept")
    fun deleteAcceptedOffer(@Path(value = "offerId", encoded = true) offerId: String): Outcome<Unit>

    @POST("offers-client/v1/events")
    fun sendEvents(@Body eventRequest: EventRequest): Outcome<Unit>

    /**
     * Shares the accept URL and offerId encoding rule, but sends an impression-id body.
     */
    @POST("offers-client/v1/offers/{offerId}/accept")
    fun acceptOfferWithDetails(
        @Path(value = "offerId", encoded = true) offerId: String,
        @Body request: AcceptOfferImpressionIdRequest
    ): Outcome<Offer>

    @GET("offers-client/v1/offers/{offerId}")
    fun getOffer(@Path(value = "offerId", encoded = true) offerId: String): Outcome<Offer>

    @GET("offers-client/v1/filters")
    fun getFilters(): Outcome<SydaNorResponse>
}
