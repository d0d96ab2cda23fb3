package app.cards.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.quasano.money.cards.db.entity.CountryEntity

/**
 * Access to the country table of the cards database.
 */
@Dao
interface CountryDao {

    /**
     * Stores [countries], replacing the rows of the same code.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<CountryEntity>)

    /**
     * The country of [code], or null when the table has none.
     */
    @Query("SELECT * FROM CountryEntity WHERE code = :code")
    fun findByCode(code: String?): CountryEntity?

    /**
     * The Russian name of the country of [code]; the code itself (empty for none) when the country or its name is
     * unknown.
     */
    @Transaction
    fun replaceByCode(code: String?): String = findByCode(code)?.nameRu ?: code.orEmpty()
}
