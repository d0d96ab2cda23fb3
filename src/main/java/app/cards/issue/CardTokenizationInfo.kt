package app.cards.issue

import app.cards.googlepay2.CardGooglePayTokenizationState

/**
 * Card tokenization information aggregates tokenization state and
 * a flag indicating whether tokenization is in progress.
 *
 * @see CardGooglePayTokenizationState
 */
data class CardTokenizationInfo(
        val tokenizationState: CardGooglePayTokenizationState,
        val isInProgress: Boolean
)
