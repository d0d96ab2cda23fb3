/*
 * Passes the fixed ShowCardEmpty effect to showEffect; no action is read.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.emptyEffect(): Unit {
    return showEffect(CardScreenEffect.ShowCardEmpty)
}
