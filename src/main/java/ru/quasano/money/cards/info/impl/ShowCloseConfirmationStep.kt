/*
 * Emits a close-card confirmation dialog effect through showEffect and returns no action.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenEffect
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Displays [CardScreenEffect.ShowCloseCardConfirmationDialog] event.
 */
internal suspend fun CardInfoBusinessLogic.showCloseConfirmationStep(card: CardInfoEntity) {
    // The card's message is passed unchanged as the dialog text.
    showEffect(
        CardScreenEffect.ShowCloseCardConfirmationDialog(
            message = card.message
        )
    )
}
