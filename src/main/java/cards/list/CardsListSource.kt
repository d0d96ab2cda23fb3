/*
 * Each suspend call produces the next CardsAction for the cards screen to handle.
 */
package cards.list

import app.cards.actions.CardsAction

interface CardsListSource {
    suspend fun updateCards(showPromo:Boolean = false) : CardsAction
    suspend fun loadExchangeRates() : CardsAction
    suspend fun loadCards() : CardsAction
    suspend fun selectCard(cardId: String): CardsAction
}
