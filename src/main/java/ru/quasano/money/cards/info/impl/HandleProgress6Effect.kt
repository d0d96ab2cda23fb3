/*
 * Sends the card number of a FinishAfterCardClosed action to showEffect; any other action type
 * makes the cast throw ClassCastException.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.finishEffect(action: CardScreenAction): Unit {
    return showEffect(CardScreenEffect.FinishAfterCardClosed((action as CardScreenAction.FinishAfterCardClosed).cardNumber))
}
