package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction

/**
 * Emits the ShowCardBlocked screen action as a one-off effect, returning nothing.
 */
internal suspend fun CardInfoBusinessLogic.showBlockedEffect() {
    showEffect(CardScreenAction.ShowCardBlocked)
}
