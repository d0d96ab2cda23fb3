package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.quasano.money.database.entity.ShowcaseReferenceCategoryCrossRef
import ru.quasano.money.database.entity.ShowcaseReferenceEntity

/**
 * Room access to the showcase references and their links to showcase categories. A reference may
 * be linked to several categories. Implemented by [ShowcaseReferenceDaoImpl].
 */
@Dao
interface ShowcaseReferenceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntities(entities: List<ShowcaseReferenceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCrossRefs(crossRefs: List<ShowcaseReferenceCategoryCrossRef>)

    @Delete
    fun deleteCrossRefs(crossRefs: List<ShowcaseReferenceCategoryCrossRef>)

    /**
     * Empties both the references and their category links.
     */
    @Transaction
    fun clear() {
        deleteAllEntities()
        deleteAllCrossRefs()
    }

    /**
     * Links every scid of [scids] to the category [categoryId].
     */
    @Transaction
    fun insertScidsForCategory(scids: List<Long>, categoryId: Long) {
        insertCrossRefs(scids.map { ShowcaseReferenceCategoryCrossRef(categoryId, it) })
    }

    /**
     * Stores the references and links each of them to the category [categoryId].
     */
    @Transaction
    fun insertEntitiesForCategory(entities: List<ShowcaseReferenceEntity>, categoryId: Long) {
        insertEntities(entities)
        insertScidsForCategory(entities.map { it.scid }, categoryId)
    }

    /**
     * Deletes the reference [scid] once no category links to it any more.
     */
    @Transaction
    fun deleteEntity(scid: Long) {
        if (countCategoriesByScid(scid) == 0) {
            deleteEntityByScid(scid)
        }
    }

    @Query("DELETE FROM ShowcaseReferenceEntity WHERE scid = :scid")
    fun deleteEntityByScid(scid: Long)

    @Query("DELETE FROM ShowcaseReferenceEntity")
    fun deleteAllEntities()

    @Query("DELETE FROM ShowcaseReferenceCategoryCrossRef")
    fun deleteAllCrossRefs()

    @Query("SELECT * FROM ShowcaseReferenceEntity WHERE scid = :scid")
    fun findEntityByScid(scid: Long): ShowcaseReferenceEntity?

    @Query("SELECT * from ShowcaseReferenceEntity t1 join ShowcaseReferenceCategoryCrossRef t2 on t1.scid = t2.scid where t2.category_id = :categoryId ORDER BY t1.top DESC")
    fun findByCategoryId(categoryId: Long): List<ShowcaseReferenceEntity>

    @Query("SELECT category_id FROM ShowcaseReferenceCategoryCrossRef WHERE scid = :scid")
    fun findCategoryIdByScid(scid: Long): Long?

    @Query("SELECT scid FROM ShowcaseReferenceCategoryCrossRef WHERE category_id = :categoryId")
    fun findScidsByCategoryId(categoryId: Long): List<Long>

    @Query("SELECT COUNT(*) FROM ShowcaseReferenceCategoryCrossRef WHERE scid = :scid")
    fun countCategoriesByScid(scid: Long): Int

    @Query("SELECT * FROM ShowcaseReferenceEntity WHERE title LIKE '%' || :pattern || '%'")
    fun findByTitle(pattern: String): List<ShowcaseReferenceEntity>
}
