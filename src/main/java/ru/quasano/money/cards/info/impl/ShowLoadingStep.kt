package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction

/**
 * Displays [CardScreenAction.ShowCardLoading] event.
 */
internal suspend fun CardInfoBusinessLogic.showLoadingStep() {
    // The loading effect carries no data and returns nothing to the reducer.
    showEffect(CardScreenAction.ShowCardLoading)
}
