/*
 * Emits the ShowCardOrder effect through showEffect and returns no value.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.showCardOrderEffect() {
    showEffect(CardScreenEffect.ShowCardOrder)
}
