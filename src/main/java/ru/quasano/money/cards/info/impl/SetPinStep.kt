package ru.quasano.money.cards.info.impl

import cards.action.CardActionState
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Changing card's PIN code.
 */
internal suspend fun CardInfoBusinessLogic.setPinStep(
    card: CardInfoEntity,
    action: CardActionState,
    pinRequest: SetPinRequestDomain?
): CardActionState {
    // The unchecked cast throws ClassCastException unless the caller passes a
    // CardActionState.ChangePin; only that state carries the new PIN.
    return interactor.setPin(
        card = card,
        pin = (action as CardActionState.ChangePin).pin,
        pinRequest = pinRequest
    )
}
