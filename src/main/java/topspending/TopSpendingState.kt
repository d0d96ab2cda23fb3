package topspending

import api.error.Failure
import pfm.spending.TopSpendingPage

/**
 * States of the top spending block.
 */
sealed class TopSpendingState {

    /**
     * Nothing loaded yet: the block shows placeholder items.
     */
    object Empty : TopSpendingState() {
        override fun toString(): String = "Empty"
    }

    /**
     * The categories with the most spending of the period.
     */
    data class Content(val topSpending: TopSpendingPage) : TopSpendingState()

    /**
     * The first load failed: the block is hidden and the screen reports [failure].
     */
    data class Hidden(val failure: Failure) : TopSpendingState()
}
