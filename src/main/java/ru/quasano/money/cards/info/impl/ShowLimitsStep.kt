/*
 * Emits a ShowMireLix effect through showEffect and returns no action.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Displays [CardScreenEffect.ShowMireLix] event.
 */
internal suspend fun CardInfoBusinessLogic.showLimitsStep(card: CardInfoEntity) {
    // Only the card's id goes into the effect, not the whole entity.
    showEffect(
        CardScreenEffect.ShowMireLix(
            cardId = card.id
        )
    )
}
