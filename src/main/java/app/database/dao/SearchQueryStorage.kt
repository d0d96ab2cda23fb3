package app.database.dao

import androidx.room.Dao
import androidx.room.Query
import ru.quasano.money.database.entity.SearchQueryEntity

/**
 * Room access to the recent search queries, keyed by their text; searching a query again moves it
 * to the top.
 */
@Dao
interface SearchQueryStorage {

    /**
     * Stores [query] with the current time in milliseconds as its last search time.
     */
    @Query("INSERT OR REPLACE INTO SearchQueryEntity (query_text, last_search_time) VALUES (:query, CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER))")
    fun insert(query: String)

    /**
     * At most [limit] queries, the most recently searched first.
     */
    @Query("SELECT * FROM SearchQueryEntity ORDER BY last_search_time DESC LIMIT :limit")
    fun getRecent(limit: Int): List<SearchQueryEntity>

    @Query("DELETE FROM SearchQueryEntity")
    fun clear()
}
