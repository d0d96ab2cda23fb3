package ru.quasano.money.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.mapping.toJsonString
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.database.entity.YmAccountEntity

/**
 * Room access to the YmAccountEntity table, keyed by account name. Implemented by [YmAccountDaoImpl].
 */
@Dao
interface YmAccountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ymAccountEntity: YmAccountEntity)

    @Update
    fun update(ymAccountEntity: YmAccountEntity)

    @Delete
    fun delete(ymAccountEntity: YmAccountEntity)

    @Query("SELECT * FROM YmAccountEntity")
    fun getAll(): List<YmAccountEntity>

    @Query("SELECT COUNT(*) FROM YmAccountEntity")
    fun getCount(): Int

    @Query("DELETE FROM YmAccountEntity WHERE account_name = :accountName")
    fun deleteByName(accountName: String)

    @Query("UPDATE YmAccountEntity SET login=:newLogin WHERE account_name = :accountName")
    fun updateLogin(accountName: String, newLogin: String)

    @Query("DELETE FROM YmAccountEntity")
    fun clear()

    /**
     * Writes [accountInfo] into the row of its account when the stored info differs; rows of other
     * accounts and rows already holding the same info are left as they are.
     */
    @Transaction
    fun upsert(accountInfo: AccountInfo) {
        getAll()
            .filter(UpdateAccountInfoPredicate(accountInfo))
            .forEach { update(it.copy(accountInfo = accountInfo.toJsonString())) }
    }
}
