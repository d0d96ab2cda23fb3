/*
 * Room data access for loyalty cards. Every read and delete is filtered by account_id, so a query
 * sees only the given account's rows, and both inserts replace a row whose key already exists.
 */
package app.loyalty.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.quasano.money.loyalty.cards.db.entity.LoyaltyCardEntity

@Dao
interface LoyaltyCardDao {

    @Query("SELECT * FROM LOYALTY_CARDS WHERE account_id = :accountId ORDER BY id ASC")
    fun getCards(accountId: String): List<LoyaltyCardEntity>

    /**
     * LIKE gets the query exactly as passed, so the caller must add wildcards. For example,
     * "%cafe%" matches any title or merchant title that contains it, ignoring ASCII case.
     */
    @Query("SELECT * FROM LOYALTY_CARDS WHERE account_id = :accountId AND (title LIKE :query OR merchant_title LIKE :query) ORDER BY LOWER(title) ASC")
    fun searchCards(accountId: String, query: String): List<LoyaltyCardEntity>

    @Query("SELECT COUNT(*) FROM LOYALTY_CARDS WHERE account_id = :accountId")
    fun countCards(accountId: String): Int

    /**
     * Returns null when this account has no card with that id.
     */
    @Query("SELECT * FROM LOYALTY_CARDS WHERE account_id = :accountId AND id = :cardId")
    fun getCard(accountId: String, cardId: String): LoyaltyCardEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCard(card: LoyaltyCardEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCards(cards: List<LoyaltyCardEntity>)

    @Query("DELETE FROM LOYALTY_CARDS WHERE account_id = :accountId AND id = :cardId")
    fun deleteCard(accountId: String, cardId: String)
}
