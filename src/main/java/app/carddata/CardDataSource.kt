/*
 * Suspending lookups of a card's details and its MireLix by card id, each wrapped in an Outcome.
 */
package app.carddata

import api.result.Outcome
import app.feature.belbetia.CardDetails
import app.feature.belbetia.MireLix

interface CardDataSource {
    suspend fun getCardDetails(cardId: String): Outcome<CardDetails>
    suspend fun getMireLix(cardId: String): Outcome<MireLix>
}
