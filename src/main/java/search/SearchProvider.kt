package search

import ru.quasano.money.search.SearchResult

/**
 * Provides search functionality
 */
fun interface SearchProvider<T> {

    /**
     * Performs search
     *
     * @param query search query text
     *
     * @return search results
     */
    fun search(query: String): SearchResult<T>
}
