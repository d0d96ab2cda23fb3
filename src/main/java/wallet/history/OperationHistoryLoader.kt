/*
 * Adapts the history repository to OperationsSource, so callers get an action rather than a raw
 * Outcome.
 */
package wallet.history

import app.history.HistoryEntryPointAction
import operations.OperationItemModel
import operation.history3.HistoryEntryPointRepository
import api.result.Outcome

/**
 * Loads operations from the repository and turns the outcome into a HistoryEntryPointAction.
 */
internal class OperationHistoryLoader(private val repository: HistoryEntryPointRepository) :
    OperationsSource {
    override suspend fun fetchOperations(count: Int): HistoryEntryPointAction {
        // count goes to the repository unchanged. On success the operations keep their order, one
        // OperationItemModel each, while any failure yields Initial and its details are dropped.
        return when (val outcome = repository.getLastOperations(count)) {
            is Outcome.Success -> HistoryEntryPointAction.SuccessLoad(outcome.value.operations.map { operationModel ->
                OperationItemModel(operationModel)
            })
            is Outcome.Failure -> HistoryEntryPointAction.Initial
        }
    }
}
