package wallet.history

import app.history.ListState

/**
 * Source of wallet operations, returned as a ListState.
 */
interface OperationsSource {
    /**
     * count is passed through to the loader as the number of operations to request.
     */
    suspend fun fetchOperations(count: Int): ListState
}
