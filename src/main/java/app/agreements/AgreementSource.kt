package app.agreements

import api.result.Outcome
import app.cards.state.CardDetailsContent

/**
 * Fetches the agreement state for a card as a CardDetailsContent.
 */
interface AgreementSource {

    suspend fun fetchAgreement(cardId: String): Outcome<CardDetailsContent>
}
