/*
 * A sealed set of states for the contactless card screen: card removed, content with an optional
 * PIN request, progress on a card, hidden, or idle.
 */
package ru.quasano.money.card.contactless

import pin.card.SetPinRequestDomain
import ru.quasano.money.contactless.McbpContactlessCard

sealed class ContactlessState {

    /**
     * Prints under the label CardDeleted, not the class name.
     */
    data class CardRemoved(val cardNumber: String) : ContactlessState() {

        override fun toString(): String {
            return "CardDeleted(cardNumber=$cardNumber)"
        }
    }

    /**
     * pinRequest defaults to null, so a Content built from a card alone carries no PIN request.
     */
    data class Content(
        val card: McbpContactlessCard,
        val pinRequest: SetPinRequestDomain? = null
    ) : ContactlessState()

    data class Progress(val card: McbpContactlessCard) : ContactlessState()

    object Hidden : ContactlessState() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    object Idle : ContactlessState() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }
}
