/*
 * Describes activation events and screen states as immutable values; Idle is the only singleton,
 * and the rest carry the pan, pin, card id, cost, token or Failure they report.
 */
package ru.quasano.money.cards.activation

import api.error.Failure
import pin.card.SetPinRequestDomain
import java.math.BigDecimal

/**
 * Sealed state
 */
sealed class ActivationState {
    object Idle: ActivationState() {
        override fun toString() = javaClass.simpleName
    }

    data class SetPan(val pan: String) : ActivationState()
    data class SetPin(val pin: String) : ActivationState()
    data class CardActivatedWithPin(val cardId: String) : ActivationState()
    /**
     * activationCost may be null, so any reader of this state must handle a missing cost.
     */
    data class OnActivationCodeRequired(
        val activationCost: BigDecimal?,
        val token: String,
        val cardId: String,
        val needPin: Boolean
    ) : ActivationState()
    data class ActivationCardError(val fail: Failure) : ActivationState()
    data class ShowSetCardPinScreen(val pinRequest: SetPinRequestDomain, val cardId: String) : ActivationState()
    data class CardActivated(val cardId: String) : ActivationState()
    data class Fail(val fail: Failure) : ActivationState()
    data class ActivationCodeEntered(val activationCode: String) : ActivationState()
}
