package operationhistory

import operation.history2.HistoryAction
import ru.quasano.money.model.Operation

/**
 * Loads pages of the operation history for the history screen.
 */
interface OperationHistoryProvider {

    /**
     * Loads the first page. When [firstLoading] is set, a failed request falls back to the
     * operations cached for the account, together with the failure.
     */
    suspend fun getOperationHistory(accountId: String, firstLoading: Boolean = false): HistoryAction

    /**
     * Loads the page after [nextRecord] and returns it appended to [oldData].
     */
    suspend fun loadMore(accountId: String, oldData: List<Operation>, nextRecord: String?): HistoryAction
}
