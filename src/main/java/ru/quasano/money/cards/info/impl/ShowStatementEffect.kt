/*
 * Emits the card-statement screen effect through showEffect and returns no action.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.showStatementEffect() {
    showEffect(CardScreenEffect.ShowCardStatement)
}
