package dorvovio

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import api.result.Outcome
import welmevel.CryptogramRequest
import welmevel.CryptogramResponse
import welmevel.TokenListResponse

/**
 * Card MIR Pay API interface.
 */
interface WelmeVelApi {

    /**
     * Create cryptogram for card.
     *
     * @param id card identifier
     * @param request parameters for getting cryptogram of the card.
     * @return cryptogram response for the card.
     */
    @POST("api/cards/v1/cards/mir-pay/{cardId}/cryptogram")
    fun createCryptogram(
        @Path("cardId", encoded = true) id: String,
        @Body request: CryptogramRequest
    ): Outcome<CryptogramResponse>

    /**
     * Get token-references of card
     *
     * @param id - card identifier.
     * @return token-references list of card.
     */
    @GET("api/cards/v1/cards/mir-pay/{cardId}/token-references")
    fun getTokenReferences(
        @Path("cardId", encoded = true) id: String
    ): Outcome<TokenListResponse>
}
