/*
 * Confirms an operation by its request id and returns the response wrapped in Outcome.
 */
package wallet.api.services

import api.result.Outcome
import confirmoperation.ConfirmOperationResponse

interface OperationStatusRepository {

    fun confirmOperation(requestId: String): Outcome<ConfirmOperationResponse>

}
