package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.quasano.money.database.entity.ShowcaseCategoryEntity

/**
 * Room access to the showcase category tree. Each row keeps the server category id, its parent row,
 * its position among its siblings and the cache times of its showcases.
 */
@Dao
interface ShowcaseCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: ShowcaseCategoryEntity)

    @Query("SELECT * FROM ShowcaseCategoryEntity")
    fun getAllCategories(): List<ShowcaseCategoryEntity>

    /**
     * The children of the category [parentCategoryId], in their order.
     */
    @Query("SELECT * FROM ShowcaseCategoryEntity WHERE parent_id = (SELECT id FROM ShowcaseCategoryEntity WHERE category_id = :parentCategoryId) ORDER BY ordinal")
    fun getSubcategories(parentCategoryId: Long): List<ShowcaseCategoryEntity>

    /**
     * The categories whose server id is not among [categoryIds].
     */
    @Query("SELECT * FROM ShowcaseCategoryEntity WHERE category_id NOT IN (:categoryIds) ORDER BY ordinal")
    fun getCategoriesByRefs(categoryIds: List<Long>): List<ShowcaseCategoryEntity>

    @Query("SELECT * FROM ShowcaseCategoryEntity WHERE category_id IN (:categoryIds) ORDER BY ordinal")
    fun getCategoriesByIds(categoryIds: List<Long>): List<ShowcaseCategoryEntity>

    @Query("SELECT * FROM ShowcaseCategoryEntity WHERE category_id = :categoryId")
    fun getCategory(categoryId: Long): ShowcaseCategoryEntity?

    /**
     * The parent row id of the category row [id].
     */
    @Query("SELECT parent_id FROM ShowcaseCategoryEntity WHERE id = :id")
    fun getCategoryTitle(id: String?): String?

    /**
     * A category that holds the showcase [scid].
     */
    @Query("SELECT * FROM ShowcaseCategoryEntity WHERE category_id = (SELECT category_id FROM ShowcaseReferenceCategoryCrossRef WHERE scid = :scid LIMIT 1)")
    fun getCategoryByScid(scid: Long): ShowcaseCategoryEntity?

    @Query("SELECT * FROM ShowcaseCategoryEntity WHERE title LIKE '%' || :query || '%' ORDER BY ordinal")
    fun searchCategories(query: String): List<ShowcaseCategoryEntity>

    @Query("UPDATE ShowcaseCategoryEntity SET last_update_time = :lastUpdateTime, expires = :expires WHERE category_id = :categoryId")
    fun updateCategoryCache(categoryId: Long, lastUpdateTime: Long, expires: Long)

    /**
     * The time the showcases of [categoryId] were last updated, null when they never were.
     */
    @Query("SELECT last_update_time FROM ShowcaseCategoryEntity WHERE category_id = :categoryId")
    fun getCacheExpiry(categoryId: Long): Long?

    @Query("DELETE FROM ShowcaseCategoryEntity")
    fun clear()
}
