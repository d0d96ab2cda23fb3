/*
 * A sealed set of inputs for the contactless card screen: card deletion with its account, PIN
 * change and its failure, navigation signals, loading, a loaded card with an optional effect, a
 * load failure, and a request to open the PIN change screen. Singleton cases print their simple
 * class name.
 */
package ru.quasano.money.card.contactless

import api.error.Failure
import pin.card.SetPinRequestDomain
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.contactless.McbpContactlessCard

sealed class ContactlessEvent {
    data class CardDeleted(val cardNumber: String, val accountInfo: AccountInfo) : ContactlessEvent()

    data class ChangePin(val pin: String) : ContactlessEvent()

    data class ChangePinFail(val failure: Failure) : ContactlessEvent()

    object Back : ContactlessEvent() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    object Dismissed : ContactlessEvent() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    object Closed : ContactlessEvent() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    /**
     * effect is nullable, so a loaded card may carry no outcome at all.
     */
    data class CardLoaded(
        val card: McbpContactlessCard,
        val effect: ContactlessEffect?,
    ) : ContactlessEvent() {

        override fun toString(): String {
            return "ContactlessCard(card=$card, effect=$effect)"
        }
    }

    object Loading : ContactlessEvent() {

        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }

    /**
     * Prints "Fail", the same label as ContactlessEffect.Failed, so logs alone do not tell the two
     * apart.
     */
    data class Failed(val failure: Failure) : ContactlessEvent() {

        override fun toString(): String {
            return "Fail(failure=$failure)"
        }
    }

    /**
     * Prints under the label ShowChangeCardPinScreen, not the class name.
     */
    data class ShowChangePinScreen(val pinRequest: SetPinRequestDomain) : ContactlessEvent() {

        override fun toString(): String {
            return "ShowChangeCardPinScreen(pinRequest=$pinRequest)"
        }
    }
}
