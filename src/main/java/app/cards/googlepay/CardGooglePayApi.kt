/*
 * Declares the HTTP endpoints for requesting a card cryptogram and for reading a card's token
 * references. Both return Outcome instead of Call, so each request runs through
 * GooglePayCallAdapter and blocks until its response becomes a success or a failure.
 */
package app.cards.googlepay

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import api.result.Outcome
import googlePayCryptogram.CardGooglePayCryptogramRequest
import googlePayCryptogram.CardGooglePayCryptogramResponse
import googlePayCryptogram.CardGooglePayTokenReferencesResponse

interface CardGooglePayApi {

    @POST("api/cards/v1/cards/google-pay/{cardId}/cryptogram")
    fun createCryptogram(
        @Path(encoded = true, value = "cardId") id: String,
        @Body request: CardGooglePayCryptogramRequest
    ): Outcome<CardGooglePayCryptogramResponse>

    @GET("api/cards/v1/cards/google-pay/{cardId}/token-references")
    fun getTokenReferences(
        @Path(encoded = true, value = "cardId") id: String,
        @Query("clientWalletId") clientWalletId: String
    ): Outcome<CardGooglePayTokenReferencesResponse>
}
