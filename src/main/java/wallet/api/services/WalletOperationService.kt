/*
 * Retrofit declaration of the wallet confirm-operation POST. Returning Outcome directly relies on
 * the call adapter added when the service is built.
 */
package wallet.api.services

import api.result.Outcome
import retrofit2.http.Body
import retrofit2.http.POST
import confirmoperation.ConfirmOperationRequest
import confirmoperation.ConfirmOperationResponse

interface WalletOperationService {

    @POST("wallet/v1/confirm-operation")
    fun confirmOperation(
        @Body request: ConfirmOperationRequest
    ): Outcome<ConfirmOperationResponse>

}
