/*
 * Declares suspending loads of unaccepted transfer history for an account, for the first page and
 * later pages, each returning an action.
 */
package operation.history

import operations.state.UnacceptedTransfersAction
import ru.quasano.money.model.Operation

interface OperationHistoryDataSource {
    suspend fun loadNextPage(accountId: String, oldData: List<Operation>, nextRecord: String?): UnacceptedTransfersAction
    suspend fun getUnacceptedTransfersHistory(accountId: String, firstLoading: Boolean = false): UnacceptedTransfersAction
}
