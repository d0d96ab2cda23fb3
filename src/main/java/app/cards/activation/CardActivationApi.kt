/*
 * Declares the suspend card activation steps (by PAN, by card id with an optional code, and PIN
 * setting), each yielding an ActivationState.
 */
package app.cards.activation

import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.activation.ActivationState

interface CardActivationApi {

    suspend fun activateByPan(pan: String): ActivationState

    suspend fun activateCard(cardId: String, needPin: Boolean, code: String?): ActivationState

    suspend fun setPin(pinRequest: SetPinRequestDomain, pin: String, cardId: String): ActivationState
}
