/*
 * Lists the outcomes an unlinked-cards update can produce: idle, a successful new card list, a
 * failure, a card id to add, or cancellation.
 */
package app.cardupdate

import cards.linked.LinkedCard
import api.error.Failure2

sealed class UnlinkedCardsUpdate {

    object Idle : UnlinkedCardsUpdate() {
        override fun toString(): String = this::class.java.simpleName
    }

    data class SuccessUpdateContent(val items: List<LinkedCard>) : UnlinkedCardsUpdate()

    data class FailUpdate(val failure: Failure2) : UnlinkedCardsUpdate()

    data class AddUnlinkedCard(val id: String) : UnlinkedCardsUpdate()

    object Cancelled : UnlinkedCardsUpdate() {
        override fun toString(): String = this::class.java.simpleName
    }
}
