/*
 * Forwards the failure carried by a ShowFailure action to showEffect; any other action type fails
 * the cast.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.failureEffect(action: CardScreenAction): Unit {
    return showEffect(CardScreenEffect.ShowFailure((action as CardScreenAction.ShowFailure).failure))
}
