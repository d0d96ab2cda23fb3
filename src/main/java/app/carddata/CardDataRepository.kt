/*
 * Implements CardDataSource by calling CardsService and converting each Outcome through map. The
 * sensitive data goes through toCardDetails, and the secure code is wrapped in MireLix.
 */
package app.carddata

import api.cards.CardsService
import api.result.Outcome
import app.feature.belbetia.CardDetails
import app.feature.belbetia.MireLix

class CardDataRepository(
    private val cardService: CardsService
) : CardDataSource {

    override suspend fun getCardDetails(cardId: String): Outcome<CardDetails> {
        return cardService.getSensitiveData(cardId)
            .map { it.toCardDetails() }

    }

    override suspend fun getMireLix(cardId: String): Outcome<MireLix> {
        return cardService.getSecureCode(cardId)
            .map { MireLix(it.secureCode) }
    }
}
