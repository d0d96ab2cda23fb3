package app.agreements

import api.result.Outcome
import app.cards.state.CardState2

/**
 * Fetches the agreement state for a card as a CardState2.
 */
interface AgreementSource {

    suspend fun fetchAgreement(cardId: String): Outcome<CardState2>
}
