/*
 * Emits a ShowVacations effect through showEffect and returns no action.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Displays [CardScreenEffect.ShowVacations] event.
 */
internal suspend fun CardInfoBusinessLogic.showVacationsStep(card: CardInfoEntity) {
    // The effect is built from the card's id alone.
    showEffect(
        CardScreenEffect.ShowVacations(
            cardId = card.id
        )
    )
}
