/*
 * Reopens the content's card through the interactor and returns the action that call yields.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState

internal suspend fun CardInfoBusinessLogic.reopenCardStep(
    content: CardScreenState.Content,
    close: CardScreenAction
): CardScreenAction {
    return interactor.reopenCard(
        card = content.card,
        withReopen = (close as CardScreenAction.CloseCard).withReopen
    )
}
