/*
 * Keeps showcase references and their category tree in local storage behind the ShowcaseDao
 * interface, delegating to a showcase DAO and a category DAO. Every write is started with launch
 * on the shared databaseScope and returns before it runs. Every read blocks the calling thread
 * with runBlocking on that scope's context until the DAO answers. A read issued right after a
 * write is therefore not ordered after it by this class. Saving categories rebuilds the whole
 * tree, and replacing showcases first removes links for one category, then inserts the new
 * references.
 */
package ru.quasano.money.database.repositories

import app.database.dao.ShowcaseCategoryDao
import app.database.dao.ShowcaseReferenceDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.mapping.toShowcaseCategoryEntity
import app.mapping.toShowcaseReferenceEntity
import app.dao.ShowcaseDao
import ru.quasano.money.database.entity.ShowcaseCategoryEntity
import ru.quasano.money.database.entity.ShowcaseReferenceCategoryCrossRef
import ru.quasano.money.database.entity.ShowcaseReferenceEntity
import ru.quasano.money.showcase.model.ShowcaseReference
import showcase.element.ShowcaseCategory

class ShowcaseReferenceRepositoryImpl(
    private val showcaseDao: ShowcaseReferenceDao,
    private val categoryDao: ShowcaseCategoryDao,
    private val databaseScope: CoroutineScope
) : ShowcaseDao {

    override fun replaceShowcases(
        showcaseReferences: List<ShowcaseReference>?,
        deleted: List<Long>?,
        categoryId: Long,
        clearShowcases: Boolean
    ) {
        // At most one deletion runs. clearShowcases takes precedence and unlinks every showcase
        // found for the category; otherwise the given ids are used. When clearShowcases is false
        // and deleted is null, only the insert step can run, and a null showcaseReferences skips
        // the insert too.
        databaseScope.launch {
            if (clearShowcases) {
                deleteShowcases(showcaseDao.findScidsByCategoryId(categoryId), categoryId)
            } else if (deleted != null) {
                deleteShowcases(deleted.toList(), categoryId)
            }
            if (showcaseReferences != null) {
                showcaseDao.insertEntitiesForCategory(showcaseReferences.map { it.toShowcaseReferenceEntity() }, categoryId)
            }
        }
    }

    // Unlinks the showcases from the category; a showcase no other category links to is deleted.
    private fun deleteShowcases(scids: List<Long>, categoryId: Long) {
        // Cross-refs for all ids go in one call before the per-id deleteEntity calls, and an empty
        // list makes no deleteEntity call.
        showcaseDao.deleteCrossRefs(scids.map { ShowcaseReferenceCategoryCrossRef(categoryId, it) })
        scids.forEach { showcaseDao.deleteEntity(it) }
    }

    override fun getShowcaseReferences(categorySeg: Long): List<ShowcaseReferenceEntity> =
        runBlocking(databaseScope.coroutineContext) {
            showcaseDao.findByCategoryId(categorySeg)
        }

    override fun searchCategories(query: String): List<ShowcaseCategoryEntity> =
        runBlocking(databaseScope.coroutineContext) {
            categoryDao.searchCategories(query)
        }

    override fun searchShowcaseReferences(query: String): List<ShowcaseReferenceEntity> =
        runBlocking(databaseScope.coroutineContext) {
            showcaseDao.findByTitle(query)
        }

    override fun getSubcategories(parentCategorySeg: Long): List<ShowcaseCategoryEntity> =
        runBlocking(databaseScope.coroutineContext) {
            categoryDao.getSubcategories(parentCategorySeg)
        }

    override fun getCategoriesByRefs(categoryIds: List<Long>): List<ShowcaseCategoryEntity> =
        runBlocking(databaseScope.coroutineContext) {
            categoryDao.getCategoriesByRefs(categoryIds)
        }

    override fun saveCategories(categories: List<ShowcaseCategory>) {
        databaseScope.launch {
            // Old rows are read before clear so their lastUpdateTime survives the rebuild, and
            // roots are inserted with a null parent.
            val oldCategories = categoryDao.getAllCategories()
            categoryDao.clear()
            insertCategoryNodes(categories, oldCategories, null)
        }
    }

    // Inserts the category tree, carrying over each category's last update time from the previous entries.
    private fun insertCategoryNodes(newCategories: List<ShowcaseCategory>, oldCategories: List<ShowcaseCategoryEntity>, parentId: String?) {
        // Depth-first, each parent before its children, and idx is the position among siblings.
        // For roots [A, B] with A holding [C], the insert order is A (0, null), then C (0, A's
        // entity id), then B (1, null). A category with a null id, or with no old match, gets a
        // null lastUpdateTime.
        newCategories.forEachIndexed { idx, cat ->
            val lastUpdateTime = cat.id?.let { segId ->
                oldCategories.find { it.categoryId == segId }?.lastUpdateTime
            }
            val entity = cat.toShowcaseCategoryEntity(idx, parentId, lastUpdateTime)
            categoryDao.insertCategory(entity)
            val children = cat.subcategories
            if (children != null) {
                insertCategoryNodes(children, oldCategories, entity.id)
            }
        }
    }

    override fun clearShowcases() {
        databaseScope.launch {
            // Removes showcases before categories, both in the same coroutine, while
            // clearCategories touches only categories.
            showcaseDao.clear()
            categoryDao.clear()
        }
    }

    override fun getShowcaseReference(scid: Long): ShowcaseReferenceEntity? = runBlocking(databaseScope.coroutineContext) {
        showcaseDao.findEntityByScid(scid)
    }

    override fun updateCategoryCache(categoryId: Long, etag: Long, updateTime: Long) {
        databaseScope.launch {
            categoryDao.updateCategoryCache(categoryId, etag, updateTime)
        }
    }

    /**
     * Declared for Java callers, since runBlocking throws InterruptedException when the waiting
     * thread is interrupted.
     */
    @Throws(InterruptedException::class)
    override fun getCacheExpiry(segCategoryId: Long): Long? = runBlocking(databaseScope.coroutineContext) {
        categoryDao.getCacheExpiry(segCategoryId)
    }

    override fun clearCategories() {
        databaseScope.launch {
            categoryDao.clear()
        }
    }

    override fun getCategoriesByIds(categoryIds: List<Long>): List<ShowcaseCategoryEntity> =
        runBlocking(databaseScope.coroutineContext) {
            categoryDao.getCategoriesByIds(categoryIds)
        }

    override fun getUpdateTimeByScid(scid: Long): Long = runBlocking(databaseScope.coroutineContext) {
        // Returns whatever findCategoryIdByScid yields, or -1 when it yields null.
        showcaseDao.findCategoryIdByScid(scid) ?: -1
    }

    override fun getCategory(categorySeg: Long): ShowcaseCategoryEntity? = runBlocking(databaseScope.coroutineContext) {
        categoryDao.getCategory(categorySeg)
    }

    override fun getCategoryTitle(id: String?): String? = runBlocking(databaseScope.coroutineContext) {
        categoryDao.getCategoryTitle(id)
    }

    override fun getCategoryByScid(scid: Long): ShowcaseCategoryEntity? = runBlocking(databaseScope.coroutineContext) {
        categoryDao.getCategoryByScid(scid)
    }
}
