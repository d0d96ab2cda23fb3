/*
 * Emits the card-unblock screen effect through showEffect and returns no action.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.showUnblockEffect() {
    showEffect(CardScreenEffect.ShowCardUnblock)
}
