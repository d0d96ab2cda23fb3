/*
 * Wraps a cards service in a new CardDataRepository on each call and exposes it only through its
 * CardDataSource type.
 */
package app.cards.injection

import api.cards.CardsService
import app.carddata.CardDataRepository
import app.carddata.CardDataSource

class CardsRepositoryModule {
    fun createCardsRepository(cardsApiService: CardsService): CardDataSource {
        return CardDataRepository(cardsApiService)
    }
}
