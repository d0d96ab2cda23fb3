/*
 * Keeps cards in Room as a flat row plus an optional delivery-info row that shares the card id,
 * and reads them back as CardEntityDB. insertCards runs insertCard for each card inside one
 * transaction. insertCard replaces the flat row first, then either replaces the delivery-info row
 * or deletes any stored one, so the stored pair matches the card passed in.
 */
package app.cards.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.logging.YooLogger
import app.cards.mapping.CardEntityDB
import ru.quasano.money.cards.db.entity.CardFlatEntityDB
import ru.quasano.money.cards.db.entity.DeliveryInfoShortEntityDB

@Dao
abstract class CardsDao {

    @Transaction
    open fun insertCards(cards: List<CardEntityDB>) {
        // Each insertCard joins this outer transaction, and insertCard rethrows on failure, so one
        // failing card rolls back the whole list; an empty list writes nothing.
        cards.forEach { insertCard(it) }
    }

    @Transaction
    open fun insertCard(card: CardEntityDB) {
        // REPLACE overwrites any existing row with the same key, so re-inserting a card updates
        // it.
        insertFlatCard(card.cardFlat)
        card.deliveryInfoShort?.let {
            // A delivery info insert failure is logged and rethrown so the caller sees the error
            // and the transaction is rolled back.
            try {
                insertDeliveryInfo(it)
            } catch (e: Exception) {
                YooLogger.error("CardsDao", e.localizedMessage, e)
                throw e
            }
        } ?: run {
            deleteDeliveryInfoById(card.cardFlat.id) // no delivery info for the card, remove the stored one
        }
    }

    /**
     * Only the flat card table is named here; delivery-info rows are left to their own delete.
     */
    @Query("DELETE FROM internal_cards_flat WHERE account_id = :accountId")
    @Transaction
    abstract fun deleteByAccountId(accountId: String)

    @Query("DELETE FROM internal_cards_flat WHERE id = :cardId")
    @Transaction
    abstract fun deleteCardById(cardId: String)

    /**
     * Matched by the card id, which is the key insertCard passes when a card has no delivery info.
     */
    @Query("DELETE FROM internal_cards_delivery_info_short WHERE id = :cardId")
    @Transaction
    abstract fun deleteDeliveryInfoById(cardId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFlatCard(card: CardFlatEntityDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDeliveryInfo(card: DeliveryInfoShortEntityDB)

    /**
     * Sorted by indx ascending, so callers get cards in their stored order.
     */
    @Query("SELECT * FROM internal_cards_flat WHERE account_id = :accountId ORDER BY indx ASC")
    @Transaction
    abstract fun getCardsByAccountId(accountId: String): List<CardEntityDB>

    /**
     * Null when no flat row has this id.
     */
    @Query("SELECT * FROM internal_cards_flat WHERE id = :cardId")
    @Transaction
    abstract fun getCardById(cardId: String): CardEntityDB?
}
