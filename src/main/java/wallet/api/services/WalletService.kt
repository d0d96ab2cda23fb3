/*
 * Retrofit endpoints for unlinking a card, confirming a gamification push, listing pending
 * confirmations and renaming a card. Unlike the other service interfaces here, these return plain
 * Retrofit Call objects.
 */
package wallet.api.services

import retrofit2.http.Body
import retrofit2.http.POST
import app.elsaro.EditLinkedBankCardTitleRequest
import app.elsaro.LinkedBankCardResponse
import app.elsaro.UnlinkCardRequest
import loyalty.model.ConfirmPushRequest
import pendingconfirmations.PendingConfirmationsResponse
import retrofit2.Call
import retrofit2.http.GET

interface WalletService {

    /**
     * Call<Void> means only the response status matters, because success carries no body to parse.
     * No request is sent until the Call is executed or enqueued.
     */
    @POST("wallet/v1/linked-bank-card/unlink")
    fun unlinkCard(@Body unlinkCardRequest: UnlinkCardRequest): Call<Void>

    @POST("wallet-loyalty/v1/gamification/push-confirm")
    fun confirmPush(@Body confirmPushRequest: ConfirmPushRequest): Call<Void>

    @GET("wallet/v1/pending-confirmations")
    fun getPendingConfirmations(): Call<PendingConfirmationsResponse>

    @POST("wallet/v1/linked-bank-card/title")
    fun editLinkedBankCardTitle(@Body editLinkedBankCardTitleRequest: EditLinkedBankCardTitleRequest): Call<LinkedBankCardResponse>

}
