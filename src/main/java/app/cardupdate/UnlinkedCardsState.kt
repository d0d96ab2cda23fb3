/*
 * Models four exclusive states for unlinked cards: empty, loading, content holding a card list, or
 * an error holding a failure.
 */
package app.cardupdate

import cards.linked.LinkedCard
import api.error.Failure2

sealed class UnlinkedCardsState {

    object Empty : UnlinkedCardsState() {
        /**
         * Prints the simple class name, such as "Empty", instead of an object hash.
         */
        override fun toString(): String = this::class.java.simpleName
    }

    object Loading : UnlinkedCardsState() {
        override fun toString(): String = this::class.java.simpleName
    }

    data class Content(val items: List<LinkedCard>) : UnlinkedCardsState()

    data class Error(val failure: Failure2) : UnlinkedCardsState()
}
