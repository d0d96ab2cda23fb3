/*
 * Retrofit declarations for the loyalty-cards/v2 endpoints that list, add and delete cards and
 * list merchants; each method returns an unexecuted Call that the caller must execute or enqueue.
 * The two list calls share one shape: an optional If-None-Match header plus limit and after
 * queries, which Retrofit leaves out of the request when null.
 */
package loyalty4

import cards.unknown.LoyaltyCard
import cards.unknown.LoyaltyCardListResponse
import cards.unknown.MerchantCard
import cards.unknown.MerchantListResponse
import cards.unknown.UnknownCard
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrideRelApi {
    @GET("loyalty-cards/v2/cards")
    fun getCards(
        @Header("If-None-Match") ifNoneMatch: String?,
        @Query("limit") limit: Int?,
        @Query("after") after: String?
    ): Call<LoyaltyCardListResponse>

    @GET("loyalty-cards/v2/merchants")
    fun getMerchants(
        @Header("If-None-Match") ifNoneMatch: String?,
        @Query("limit") limit: Int?,
        @Query("after") after: String?
    ): Call<MerchantListResponse>

    @POST("loyalty-cards/v2/cards")
    fun addCard(
        @Body createCard: MerchantCard
    ): Call<LoyaltyCard>

    /**
     * Same path and verb as addCard; only the body class differs, so Gson sends a differently
     * shaped JSON object.
     */
    @POST("loyalty-cards/v2/cards")
    fun addCustomCard(
        @Body createCard: UnknownCard
    ): Call<LoyaltyCard>

    /**
     * With encoded = true, cardId is inserted without percent-encoding, so the caller must pass an
     * already encoded value.
     */
    @DELETE("loyalty-cards/v2/cards/{cardId}")
    fun deleteCard(
        @Path(value = "cardId", encoded = true) cardId: String
    ): Call<Unit>
}
