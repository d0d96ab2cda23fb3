/*
 * Retrofit declaration of the authenticator call that confirms a pending operation. It sends a
 * request body with an Authorization header value supplied by the caller.
 */
package wallet.api.services

import api.result.Outcome
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import pendingconfirmations.PendingConfirmRequest
import pendingconfirmations.PendingConfirmResponse

interface AuthenticatorOperationService {

    @POST("authenticator/v1/operations/confirm")
    fun confirmOperation(
        @Header("Authorization") authorization: String,
        @Body pendingConfirmRequest: PendingConfirmRequest
    ): Outcome<PendingConfirmResponse>

}
