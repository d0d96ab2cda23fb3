package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction

/**
 * Displays [CardScreenAction.ShowCardReissue] event.
 */
internal suspend fun CardInfoBusinessLogic.showReissueStep() {
    // The effect carries no card data, so reissue needs no card argument here.
    showEffect(CardScreenAction.ShowCardReissue)
}
