package app.history

import operations.OperationItemModel

/**
 * Actions of the history entry point: user requests and load results.
 */
sealed class ListState {

    /**
     * Reload the last [itemsCount] operations.
     */
    data class Refresh(val itemsCount: Int) : ListState()

    /**
     * Load again the last [itemsCount] operations after a failure.
     */
    data class RetryLoading(val itemsCount: Int) : ListState()

    /**
     * Operations were loaded.
     */
    data class SuccessLoad(val data: List<OperationItemModel>) : ListState()

    /**
     * The user opened the operation with the given history id.
     */
    data class OpenDetails(val historyId: String) : ListState()

    /**
     * The user opened the history itself.
     */
    object Empty : ListState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Nothing is loaded; also the result of a failed load.
     */
    object Initial : ListState() {
        override fun toString(): String = javaClass.simpleName
    }
}
