package ru.quasano.money.cards.info.impl

import cards.action.CardActionState
import cards.action.CardScreenAction

/**
 * The action must be a FinishAfterCardClosed; any other action makes the cast throw.
 */
internal suspend fun CardInfoBusinessLogic.finishEffect(action: CardActionState): Unit {
    return showEffect(CardScreenAction.FinishAfterCardClosed((action as CardActionState.FinishAfterCardClosed).cardNumber))
}
