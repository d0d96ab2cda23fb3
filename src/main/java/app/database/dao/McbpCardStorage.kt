/*
 * Declares the card operations that McbpCardDao carries out: insert with replace, lookup by
 * account, updates of the suggestion flag and the prolongation date by digitalizedId, and deletes
 * by id, by account or of the whole table.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.quasano.money.database.entity.McbpCardEntity

/**
 * Room access to the McbpCardEntity table, keyed by digitalizedId; one card is kept per account.
 */
@Dao
interface McbpCardStorage {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(card: McbpCardEntity)

    @Query("SELECT * FROM McbpCardEntity WHERE accountId = :accountId")
    fun getByAccountId(accountId: String): McbpCardEntity

    /**
     * Named parameters bind the flag and the id into their places in the SQL, whatever order the
     * method takes them in.
     */
    @Query("UPDATE McbpCardEntity SET shouldBeSuggested = :shouldBeSuggested WHERE digitalizedId = :digitalizedId")
    fun setSuggested(digitalizedId: String, shouldBeSuggested: Boolean)

    @Query("UPDATE McbpCardEntity SET prolongatedCloseDate = :prolongatedCloseDate WHERE digitalizedId = :digitalizedId")
    fun setProlongatedCloseDate(digitalizedId: String, prolongatedCloseDate: String)

    @Query("DELETE FROM McbpCardEntity WHERE digitalizedId = :digitalizedId")
    fun remove(digitalizedId: String)

    @Query("DELETE FROM McbpCardEntity WHERE accountId = :accountId")
    fun deleteByAccountId(accountId: String)

    @Query("DELETE FROM McbpCardEntity")
    fun clear()
}
