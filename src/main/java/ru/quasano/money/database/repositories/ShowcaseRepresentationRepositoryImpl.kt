/*
 * Provides blocking lookups of showcases and categories, plus bulk save and clear, over
 * ShowcaseDao and CategoryDataSource, mapping between entities and models. Reads run inside
 * runBlocking on databaseScope's context, so the calling thread waits for the result. Writes call
 * the DAOs directly on the caller's thread. save must insert each showcase before its scids,
 * because the scid rows carry the id returned for that showcase.
 */
package ru.quasano.money.database.repositories

import app.database.dao.CategoryDataSource
import app.database.dao.ShowcaseDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import app.mapping.toCategoryEntity
import app.mapping.toCategoryModel
import app.mapping.toShowcaseModel
import app.mapping.toShowcaseRepresentationEntity
import app.dao.LocalCategoriesStorage
import ru.quasano.money.database.entity.ScidEntity
import ru.quasano.money.payments.model.CategoryModel
import ru.quasano.money.payments.model.LocalCategoriesWithShowcases
import ru.quasano.money.payments.model.ShowcaseModel

class ShowcaseRepresentationRepositoryImpl(
        private val showcaseDao: ShowcaseDao,
        private val categoryDao: CategoryDataSource,
        private val databaseScope: CoroutineScope
) : LocalCategoriesStorage {

    /**
     * Returns null when the DAO finds no showcase for the scid; otherwise it maps the entity to a
     * ShowcaseModel.
     */
    override fun getShowcase(scid: Long): ShowcaseModel? {
        return runBlocking(databaseScope.coroutineContext) {
            showcaseDao.findByScid(scid)?.toShowcaseModel()
        }
    }

    override fun getCategoryByMcc(mcc: Long): CategoryModel? {
        return runBlocking(databaseScope.coroutineContext) {
            categoryDao.getByMcc(mcc)?.toCategoryModel()
        }
    }

    override fun getCategoryById(id: String): CategoryModel? {
        return runBlocking(databaseScope.coroutineContext) {
            categoryDao.getById(id)?.toCategoryModel()
        }
    }

    /**
     * Runs on the calling thread without runBlocking, deleting mcc and category rows first, then
     * showcases, then scids.
     */
    override fun clear() {
        categoryDao.deleteAllMccs()
        categoryDao.deleteAllCategories()
        showcaseDao.deleteAllShowcases()
        showcaseDao.deleteAllScids()
    }

    override fun save(showcaseData: LocalCategoriesWithShowcases) {
        showcaseData.categories
                .map { it.toCategoryEntity() }
                .also {
                    // All categories are inserted in one call, before any showcase.
                    categoryDao.insertAll(it)
                }
        showcaseData.showcases
                .forEach {
                    // scids are linked to the row id of the inserted showcase
                    val id = showcaseDao.insertShowcase(it.toShowcaseRepresentationEntity())
                    // A showcase with no scids still calls insertScids, with an empty list.
                    showcaseDao.insertScids(
                            it.scids.map { scid -> ScidEntity(scid, id) }
                    )
                }
    }
}
