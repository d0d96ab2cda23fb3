package app.history

import operations.OperationItemModel

/**
 * Actions of the history entry point: user requests and load results.
 */
sealed class HistoryEntryPointAction {

    /**
     * Reload the last [itemsCount] operations.
     */
    data class Refresh(val itemsCount: Int) : HistoryEntryPointAction()

    /**
     * Load again the last [itemsCount] operations after a failure.
     */
    data class RetryLoading(val itemsCount: Int) : HistoryEntryPointAction()

    /**
     * Operations were loaded.
     */
    data class SuccessLoad(val data: List<OperationItemModel>) : HistoryEntryPointAction()

    /**
     * The user opened the operation with the given history id.
     */
    data class OpenDetails(val historyId: String) : HistoryEntryPointAction()

    /**
     * The user opened the history itself.
     */
    object Empty : HistoryEntryPointAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Nothing is loaded; also the result of a failed load.
     */
    object Initial : HistoryEntryPointAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
