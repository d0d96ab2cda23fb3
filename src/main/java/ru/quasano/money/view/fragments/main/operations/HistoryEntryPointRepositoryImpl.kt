/*
 * Fetches the latest operations with details by building a request, running a LastOperationsTask
 * in place and converting its state into an Outcome.
 */
package ru.quasano.money.view.fragments.main.operations

import api.error.ErrorCodeFailure
import operation.history3.HistoryEntryPointRepository
import operation.history3.safeCall
import api.result.Outcome
import ru.quasano.money.model.OperationHistory
import app.tasks.BaseTask
import app.tasks.LastOperationsTask

class HistoryEntryPointRepositoryImpl : HistoryEntryPointRepository {

    /**
     * A null count leaves the builder's default count. No type filter is set here.
     */
    override fun getLastOperations(count: Int?): Outcome<OperationHistory> = safeCall {
        val request = OperationHistory.OperationHistoryRequest.Builder()
            .also { count?.let { c -> it.count(c) } }
            .details(true)
            .build()
        val task: BaseTask<OperationHistory> = LastOperationsTask(request)
        task.run()

        if (task.isSuccessful) {
            // requireNotNull throws if a successful task has no result, or if a failed task has no
            // error. On failure, only the error code is kept.
            Outcome.Success(requireNotNull(task.result))
        } else {
            Outcome.Failure(ErrorCodeFailure(requireNotNull(task.error).errorCode))
        }
    }
}
