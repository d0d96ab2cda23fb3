/*
 * Emits the argument-free ShowCardLoading effect through showEffect; no card is needed.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect

/**
 * Displays [CardScreenEffect.ShowCardLoading] event.
 */
internal suspend fun CardInfoBusinessLogic.showLoadingStep() {
    showEffect(CardScreenEffect.ShowCardLoading)
}
