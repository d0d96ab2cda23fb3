package cards.issuing

import api.result.Outcome
import app.cards.googlepay2.CardGooglePayTokenizationState
import googlePayCryptogram.CardGooglePayCryptogramResponse

/**
 * Reads Google Pay data for a single card by its id.
 */
interface CardDetailsService {
    suspend fun loadCard(cardId: String): Outcome<CardGooglePayCryptogramResponse>
    suspend fun loadCardState(cardId: String): Outcome<CardGooglePayTokenizationState>
}
