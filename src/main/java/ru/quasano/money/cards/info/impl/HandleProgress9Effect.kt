package ru.quasano.money.cards.info.impl

import cards.action.CardActionState
import cards.action.CardScreenAction

/**
 * The action must be a ShowFailure; only its failure field is forwarded.
 */
internal suspend fun CardInfoBusinessLogic.failureEffect(action: CardActionState): Unit {
    return showEffect(CardScreenAction.ShowFailure((action as CardActionState.ShowFailure).failure))
}
