package operations2

import operations.IncomingTransferAcceptResponse
import operations.IncomingTransferRejectResponse
import api.result.Outcome

interface OperationRepository {
    /**
     * Yields an IncomingTransferRejectResponse wrapped in Outcome.
     */
    fun fetchOperationDetails(operationId: String): Outcome<IncomingTransferRejectResponse>

    fun fetchProtectedOperation(
        operationId: String,
        protectionCode: String,
    ): Outcome<IncomingTransferAcceptResponse>
}
