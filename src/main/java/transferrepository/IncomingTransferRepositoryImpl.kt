package transferrepository

import analytics4.AnalyticsListener
import api.methods.IncomingTransferAcceptResponse
import api.methods.IncomingTransferRejectResponse
import api.result.Outcome
import app.tasks.BaseTask
import app.tasks.IncomingTransferAcceptTask
import app.tasks.IncomingTransferRejectTask
import app.utils.extensions.toFailure

/**
 * Runs the accept and reject tasks on the calling thread; the tasks also update the stored
 * operation status.
 */
class IncomingTransferRepositoryImpl(
    private val analyticsSender: AnalyticsListener
) : IncomingTransferRepository {

    override fun accept(
        operationId: String,
        protectionCode: String
    ): Outcome<IncomingTransferAcceptResponse> {
        return IncomingTransferAcceptTask(operationId, protectionCode, analyticsSender).runForOutcome()
    }

    override fun reject(operationId: String): Outcome<IncomingTransferRejectResponse> {
        return IncomingTransferRejectTask(operationId).runForOutcome()
    }

    /**
     * A failed task, or a task that finished without a result, is reported as a failure.
     */
    private fun <T> BaseTask<T>.runForOutcome(): Outcome<T> {
        run()
        val result = this.result
        return if (isSuccessful && result != null) {
            Outcome.Success(result)
        } else {
            Outcome.Failure(error.toFailure())
        }
    }
}
