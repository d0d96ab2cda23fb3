package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.quasano.money.database.entity.SbpBankEntity

/**
 * Room access to the cached list of SBP banks, keyed by bankId.
 */
@Dao
interface SbpBankStorage {

    @Query("SELECT * FROM SbpBankEntity")
    fun getAll(): List<SbpBankEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(banks: List<SbpBankEntity>)

    @Query("DELETE FROM SbpBankEntity")
    fun clear()
}
