/*
 * Retrofit endpoints for the SBP default bank flow, all POST requests returning a Call that the
 * caller must execute or enqueue.
 */
package sbp.defaultbank

import retrofit2.http.Body
import retrofit2.http.POST
import wallet.sbp.model.RequestIdResponse
import wallet.sbp.model.SbpSetDefaultBankConfirmRequest
import wallet.sbp.model.SbpSetDefaultBankConfirmResponse
import wallet.sbp.model.SbpSetDefaultBankRequest
import wallet.sbp.model.SbpSetDefaultBankResponse
import retrofit2.Call

internal interface SbpDefaultBankService {
    /**
     * This is the only endpoint here that sends no request body.
     */
    @POST("sbp/v1/request-id")
    fun getRequestId(): Call<RequestIdResponse>

    @POST("sbp/v1/set-default-bank-confirm")
    fun confirmSetDefaultBank(@Body request: SbpSetDefaultBankConfirmRequest): Call<SbpSetDefaultBankConfirmResponse>

    @POST("sbp/v1/set-default-bank")
    fun setDefaultBank(@Body request: SbpSetDefaultBankRequest): Call<SbpSetDefaultBankResponse>
}
