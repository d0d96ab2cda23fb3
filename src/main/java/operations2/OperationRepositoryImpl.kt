/*
 * Each method builds a task, runs it on the calling thread, and turns the finished task into an
 * Outcome. The analytics listener goes only to the accept task.
 */
package operations2

import api.methods.IncomingTransferAcceptResponse
import api.methods.IncomingTransferRejectResponse
import analytics4.AnalyticsListener
import api.result.Outcome
import app.tasks.IncomingTransferAcceptTask
import app.tasks.IncomingTransferRejectTask
import app.utils.extensions.toFailure

class OperationRepositoryImpl(
    private val analyticsSender: AnalyticsListener,
) : OperationRepository {

    override fun fetchOperationDetails(operationId: String): Outcome<IncomingTransferRejectResponse> {
        val task = IncomingTransferRejectTask(operationId)
        task.run()
        // A task that reports success must also hold a result. If it doesn't, requireNotNull
        // throws instead of returning a failure.
        return if (task.isSuccessful) {
            Outcome.Success(requireNotNull(task.result))
        } else {
            // When the task fails, its error is turned into the Failure payload.
            Outcome.Failure(task.error.toFailure())
        }
    }

    override fun fetchProtectedOperation(
        operationId: String,
        protectionCode: String
    ): Outcome<IncomingTransferAcceptResponse> {
        val task = IncomingTransferAcceptTask(operationId, protectionCode, analyticsSender)
        task.run()
        return if (task.isSuccessful) {
            Outcome.Success(requireNotNull(task.result))
        } else {
            Outcome.Failure(task.error.toFailure())
        }
    }
}
