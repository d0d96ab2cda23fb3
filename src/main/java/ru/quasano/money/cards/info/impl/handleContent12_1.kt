/*
 * Emits the ShowCardNotFound effect through showEffect; the function needs no input.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.showCardNotFoundEffect() {
    showEffect(CardScreenEffect.ShowCardNotFound)
}
