package cards.issuing

import app.cards.mapping.CardEntityDB
import cards.model.Card

/**
 * Local card storage, keyed by account id, except for deleteCard, which works by card id alone.
 */
interface CardsCache {
    fun deleteCard(cardId: String)

    fun saveCards(accountId: String, cards: List<Card>)

    fun getCachedCards(accountId: String): List<CardEntityDB>

    fun saveCard(accountId: String, card: Card)

    fun clearCards(accountId: String)
}
