/*
 * Saves and reads back search queries through the storage on the database scope; insert and clear
 * return at once, and getRecent blocks until the rows arrive.
 */
package ru.quasano.money.database.repositories

import app.database.dao.SearchQueryStorage
import app.dao.SearchQueryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.quasano.money.database.entity.SearchQueryEntity

class SearchQueryRepositoryImpl (
    private val dao: SearchQueryStorage,
    private val databaseScope: CoroutineScope
) : SearchQueryDao {

    override fun insert(query: String) {
        databaseScope.launch {
            dao.insert(query)
        }
    }

    /**
     * This blocks the calling thread, and a query inserted just before may be missing because
     * insert is not awaited.
     */
    override fun getRecent(limit: Int): List<SearchQueryEntity> {
        return runBlocking(databaseScope.coroutineContext) {
            dao.getRecent(limit)
        }
    }

    override fun clear() {
        databaseScope.launch {
            dao.clear()
        }
    }

}
