package ru.quasano.money.cards.detailsCoordinator

import api.error.Failure2
import app.cards.state.CardDetailsContent

/**
 * Actions of the card details coordinator screen.
 */
sealed class CardDetailsAction {

    /**
     * The state of the card [cardId] is to be (re)loaded.
     */
    data class CardStateRequested(val cardId: String) : CardDetailsAction()

    /**
     * The state of the card is loaded.
     */
    data class ContentLoaded(val content: CardDetailsContent) : CardDetailsAction()

    /**
     * Loading the state of the card failed with [error].
     */
    data class ErrorOccurred(val error: Failure2) : CardDetailsAction()
}
