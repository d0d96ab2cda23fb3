package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction

/**
 * Emits the ShowCardRename screen action as a one-off effect, returning nothing.
 */
internal suspend fun CardInfoBusinessLogic.showRenameEffect() {
    showEffect(CardScreenAction.ShowCardRename)
}
