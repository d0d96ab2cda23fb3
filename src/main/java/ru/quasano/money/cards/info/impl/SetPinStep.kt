package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Changing card's PIN code.
 */
internal suspend fun CardInfoBusinessLogic.setPinStep(
    card: CardInfoEntity,
    action: CardScreenAction,
    pinRequest: SetPinRequestDomain?
): CardScreenAction {
    // The unchecked cast throws ClassCastException unless the caller passes a
    // CardScreenAction.ChangePin; only that state carries the new PIN.
    return interactor.setPin(
        card = card,
        pin = (action as CardScreenAction.ChangePin).pin,
        pinRequest = pinRequest
    )
}
