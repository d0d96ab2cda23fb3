package cards.issuing

import app.cards.mapping.CardEntityDB
import cards.model.Card2

/**
 * Local card storage, keyed by account id, except for deleteCard, which works by card id alone.
 */
interface CardsCache {
    fun deleteCard(cardId: String)

    fun saveCards(accountId: String, cards: List<Card2>)

    fun getCachedCards(accountId: String): List<CardEntityDB>

    fun saveCard(accountId: String, card: Card2)

    fun clearCards(accountId: String)
}
