package app.history

import operations.OperationItemModel

/**
 * States of the history entry point on the wallet screen.
 */
sealed class ContentState {

    /**
     * Nothing is shown yet; the first load has not delivered operations.
     */
    object Empty : ContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * The last loaded operations, in the order they were received.
     */
    data class Content2(val data: List<OperationItemModel>) : ContentState()

    object Loading : ContentState() {
        override fun toString(): String = javaClass.simpleName
    }
}
