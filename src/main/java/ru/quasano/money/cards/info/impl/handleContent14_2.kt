/*
 * Asks the interactor to suspend the card held in the content and returns its action.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState

internal suspend fun CardInfoBusinessLogic.suspendShownCard(
    content: CardScreenState.Content,
): CardScreenAction {
    return interactor.suspendCard(content.card)
}
