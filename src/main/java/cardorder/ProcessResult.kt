package cardorder

import api.error.GenericFailure

/**
 * Outcome of a card order request that did not issue a card.
 */
sealed class ProcessResult : GenericFailure() {

    /**
     * The account already has the card, so no new one is ordered.
     */
    object Success : ProcessResult() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    /**
     * The order ended without a result.
     */
    object Cancelled : ProcessResult() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    /**
     * The order failed with the given text.
     */
    data class ProcessFailure(val text: String) : ProcessResult()
}
