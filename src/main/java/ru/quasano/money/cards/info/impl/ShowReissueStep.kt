/*
 * Emits the argument-free ShowCardReissue effect through showEffect; no card is needed.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect

/**
 * Displays [CardScreenEffect.ShowCardReissue] event.
 */
internal suspend fun CardInfoBusinessLogic.showReissueStep() {
    showEffect(CardScreenEffect.ShowCardReissue)
}
