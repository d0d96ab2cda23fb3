package wallet.history

import app.history.HistoryEntryPointAction

/**
 * Source of wallet operations, returned as a HistoryEntryPointAction.
 */
interface OperationsSource {
    /**
     * count is passed through to the loader as the number of operations to request.
     */
    suspend fun fetchOperations(count: Int): HistoryEntryPointAction
}
