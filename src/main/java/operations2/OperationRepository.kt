/*
 * Both calls block and return an Outcome. The first needs only an operation id; the second also
 * needs a protection code.
 */
package operations2

import api.methods.IncomingTransferAcceptResponse
import api.methods.IncomingTransferRejectResponse
import api.result.Outcome

interface OperationRepository {
    fun fetchOperationDetails(operationId: String): Outcome<IncomingTransferRejectResponse>

    fun fetchProtectedOperation(
        operationId: String,
        protectionCode: String,
    ): Outcome<IncomingTransferAcceptResponse>
}
