/*
 * Stores entered search strings and reads the recent ones back under a count limit.
 */
package app.dao

import ru.quasano.money.database.entity.SearchQueryEntity

interface SearchQueryDao {

    fun insert(query: String)

    fun getRecent(limit: Int): List<SearchQueryEntity>

    fun clear()
}
