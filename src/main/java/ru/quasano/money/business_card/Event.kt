/*
 * Closed set of screen events: an incoming account, confirm, cancel, and a raw amount with
 * optional formatted text.
 */
package ru.quasano.money.business_card

sealed class Event {

    data class AccountReceived(
        val account: String
    ) : Event()

    object Confirm : Event() {
        /**
         * Prints only the object's simple class name.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Cancel : Event() {
        override fun toString(): String = javaClass.simpleName
    }

    data class SetAmount(
        val amount: String,
        val formattedAmount: String?
    ) : Event()

}
