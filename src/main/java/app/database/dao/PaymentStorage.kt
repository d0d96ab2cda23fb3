package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.quasano.money.database.entity.PaymentEntity

/**
 * Room access to the PaymentEntity table: the payments made from each account, with their time in
 * milliseconds.
 */
@Dao
interface PaymentStorage {

    @Insert
    fun insert(payment: PaymentEntity)

    @Query("DELETE FROM PaymentEntity WHERE account_id = :accountId")
    fun deleteByAccountId(accountId: String)

    /**
     * The account's payments made at [fromMillis] or later.
     */
    @Query("SELECT * FROM PaymentEntity WHERE account_id = :accountId AND datetime >= :fromMillis")
    fun getSince(accountId: String, fromMillis: Long): List<PaymentEntity>

    @Query("SELECT COUNT(*) FROM PaymentEntity")
    fun getCount(): Int

    @Query("DELETE FROM PaymentEntity")
    fun clear()
}
