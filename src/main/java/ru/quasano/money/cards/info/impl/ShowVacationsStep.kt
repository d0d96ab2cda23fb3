package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Displays [CardScreenAction.ShowVacations] event.
 */
internal suspend fun CardInfoBusinessLogic.showVacationsStep(card: CardInfoEntity) {
    // Only the card id is passed, so the vacations screen must load its own data.
    showEffect(
        CardScreenAction.ShowVacations(
            cardId = card.id
        )
    )
}
