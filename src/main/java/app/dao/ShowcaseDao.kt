/*
 * Declares cached storage for a showcase catalog. Categories form a tree that is read by parent
 * id, by refs or by ids, and each category holds showcase references. Per-category cache timing is
 * kept as lastUpdateTime and expires values. Single-item lookups return null when nothing is
 * found, and the two searches match categories and references against a query string.
 */
package app.dao

import ru.quasano.money.database.entity.ShowcaseCategoryEntity
import ru.quasano.money.database.entity.ShowcaseReferenceEntity
import ru.quasano.money.showcase.model.ShowcaseReference
import showcase.element.ShowcaseCategory

interface ShowcaseDao {

    fun getSubcategories(categoryId: kotlin.Long): List<ShowcaseCategoryEntity>

    fun getCategoriesByRefs(categoryIds: List<kotlin.Long>): List<ShowcaseCategoryEntity>

    fun getCategoriesByIds(categoryIds: List<kotlin.Long>): List<ShowcaseCategoryEntity>

    /**
     * Takes domain ShowcaseCategory models, while the reads return entity rows.
     */
    fun saveCategories(categories: List<ShowcaseCategory>)

    /**
     * Applies a batch update to one category's showcases. deleted lists the ids to drop, and
     * clearShowcases also controls whether existing entries are cleared. Either list is null when
     * the server response carried none.
     */
    fun replaceShowcases(showcaseReferences: List<ShowcaseReference>?, deleted: List<kotlin.Long>?,
                         categoryId: kotlin.Long, clearShowcases: Boolean)

    fun getShowcaseReferences(categoryId: kotlin.Long): List<ShowcaseReferenceEntity>

    /**
     * Declares InterruptedException for Java callers, who must handle it; Kotlin does not enforce
     * it.
     */
    @Throws(InterruptedException::class)
    fun getCacheExpiry(categoryId: kotlin.Long): kotlin.Long?

    fun getCategory(categoryId: kotlin.Long): ShowcaseCategoryEntity?

    fun getCategoryTitle(id: String?): String?

    fun getCategoryByScid(scid: kotlin.Long): ShowcaseCategoryEntity?

    fun getShowcaseReference(scid: kotlin.Long): ShowcaseReferenceEntity?

    fun getUpdateTimeByScid(scid: kotlin.Long): kotlin.Long

    fun clearCategories()

    fun clearShowcases()

    fun updateCategoryCache(categoryId: kotlin.Long, lastUpdateTime: kotlin.Long, expires: kotlin.Long)

    fun searchCategories(query: String): List<ShowcaseCategoryEntity>

    fun searchShowcaseReferences(query: String): List<ShowcaseReferenceEntity>
}
