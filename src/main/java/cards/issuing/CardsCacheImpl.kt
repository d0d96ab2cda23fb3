package cards.issuing

import app.cards.db.CardsDao
import app.cards.mapping.CardEntityDB
import cards.model.Card

/**
 * Backed by CardsDao, and each call goes straight through to a single dao operation except
 * saveCard.
 */
class CardsCacheImpl(private val cardsDao: CardsDao) : CardsCache {

    override fun deleteCard(cardId: String) {
        cardsDao.deleteCardById(cardId)
    }

    /**
     * The position in the list becomes the stored order, so for cards [a, b, c] the orders are 0,
     * 1 and 2. Rows from an earlier save are not cleared here.
     */
    override fun saveCards(accountId: String, cards: List<Card>) {
        val cardList = cards.mapIndexed { index, card ->
            CardEntityDB(
                accountId = accountId,
                card = card,
                index = index
            )
        }
        cardsDao.insertCards(cardList)
    }

    override fun getCachedCards(accountId: String): List<CardEntityDB> {
        return cardsDao.getCardsByAccountId(accountId)
    }

    override fun saveCard(accountId: String, card: Card) {
        // an already cached card keeps its position, a new one takes the position after the last card
        val existedCard = cardsDao.getCardById(card.id)
        // The lookup is by card id only, so a card cached under another account keeps that
        // position.
        val cardWithDelivery = if (existedCard != null) {
            CardEntityDB(
                accountId = accountId,
                card = card,
                index = existedCard.cardFlat.index
            )
        } else {
            // Relies on the dao returning rows sorted by order. A new card then takes the last
            // card's index + 1: with orders 0..2 it gets 3, and with no
            // cards it gets 0.
            val order = cardsDao.getCardsByAccountId(accountId).lastOrNull()
            CardEntityDB(
                accountId = accountId,
                card = card,
                index = order?.cardFlat?.index?.let { it + 1 } ?: 0
            )
        }
        cardsDao.insertCard(cardWithDelivery)
    }

    override fun clearCards(accountId: String) {
        cardsDao.deleteByAccountId(accountId)
    }
}
