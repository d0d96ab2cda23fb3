/*
 * Models the three possible results of a card activation: success, failure carrying a Failure, or
 * cancellation by the user.
 */
package ru.quasano.money.cards.activation

import api.error.Failure

sealed class ActivationOutcome {
    object Success : ActivationOutcome() {
        override fun toString() = javaClass.simpleName
    }
    data class Fail(val failure: Failure) : ActivationOutcome()
    object Cancelled: ActivationOutcome() {
        override fun toString() = javaClass.simpleName
    }
}
