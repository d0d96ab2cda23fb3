/*
 * Shows the effect that resolveCardType derives from the displayed card's cardType.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenState

internal suspend fun CardInfoBusinessLogic.showCardTypeEffect(content: CardScreenState.Content) {
    showEffect(resolveCardType(content.card.cardType))
}
