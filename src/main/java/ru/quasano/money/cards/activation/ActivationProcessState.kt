/*
 * Describes the steps of a card activation process as immutable values, each carrying what later
 * steps need.
 */
package ru.quasano.money.cards.activation

import pin.card.SetPinRequestDomain
import java.math.BigDecimal

sealed class ActivationProcessState {
    object Finished : ActivationProcessState() {
        /**
         * Prints only the class name, since an object's default toString would also append an
         * identity hash code.
         */
        override fun toString() = javaClass.simpleName
    }
    object Closed : ActivationProcessState() {
        override fun toString() = javaClass.simpleName
    }
    data class ProcessPan(val pan: String) : ActivationProcessState()
    data class ActivationCodeRequired(
        val token: String,
        val cardId: String,
        val pan: String,
        val activationCost: BigDecimal?,
        val needPin: Boolean
    ) : ActivationProcessState()
    /**
     * Holds every field of ActivationCodeRequired plus the entered activationCode, so processing
     * the code needs no earlier state.
     */
    data class ProcessActivationCode(
        val token: String,
        val cardId: String,
        val pan: String,
        val activationCost: BigDecimal?,
        val needPin: Boolean,
        val activationCode: String
    ) : ActivationProcessState()
    data class SetPinAwait(
        val cardId: String,
        val pinRequest: SetPinRequestDomain
    ) : ActivationProcessState()

    data class CardActivatedFinish(val cardId: String) : ActivationProcessState()
}
