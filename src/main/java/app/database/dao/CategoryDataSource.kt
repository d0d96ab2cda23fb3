/*
 * Writes payment categories together with their MCC rows and reads a category back with its MCCs,
 * either by category id or by one MCC it contains. insertAll drives the writes through
 * insertCategory and insertMccs, while the two delete methods empty each table on its own.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.database.model.CategoryWithMccEntity
import ru.quasano.money.database.entity.CategoryRepresentationEntity
import ru.quasano.money.database.entity.MccEntity

/**
 * Room access to the payment categories and their MCCs. Implemented by [CategoryDao].
 */
@Dao
interface CategoryDataSource {

    /**
     * Stores each category together with its MCCs, all in one transaction.
     */
    @Transaction
    fun insertAll(items: List<CategoryWithMccEntity>) {
        // Each category row is written before its MCCs, and both inserts replace rows whose keys
        // already exist, so inserting the same list twice overwrites rather than fails; an
        // exception on any item rolls back the whole list.
        items.forEach {
            insertCategory(it.categoryRepresentation)
            insertMccs(it.mccs)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMccs(mccs: List<MccEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: CategoryRepresentationEntity)

    @Query("DELETE FROM CategoryRepresentationEntity")
    fun deleteAllCategories()

    @Query("DELETE FROM MccEntity")
    fun deleteAllMccs()

    @Transaction
    @Query("SELECT * from CategoryRepresentationEntity WHERE id = :id")
    fun getById(id: String): CategoryWithMccEntity?

    @Transaction
    @Query("SELECT * from CategoryRepresentationEntity t1 join MccEntity t2 on t1.id = t2.category_id where t2.mcc = :mccId")
    fun getByMcc(mccId: Long): CategoryWithMccEntity?
}
