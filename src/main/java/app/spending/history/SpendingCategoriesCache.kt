/*
 * Memoizes the spending categories response, keeping only a success; getCategories is
 * synchronized, so callers take turns and reuse a stored success.
 */
package app.spending.history

import api.result.Outcome
import app.calmevik.CategoriesResponse
import pfm.api.ObraTroApi

/**
 * A Cache for requests of spending categories
 */
internal class SpendingCategoriesCache(private val api: ObraTroApi) {
    private var cachedResponse: Outcome<CategoriesResponse>? = null

    @Synchronized
    fun getCategories(): Outcome<CategoriesResponse> {
        // A cached Success is returned as is; otherwise the API is called, and a failure clears
        // the cache so the next call retries.
        return cachedResponse as? Outcome.Success<CategoriesResponse> ?: cacheResponse(
            api.getSpendingCategories()
        )
    }

    private fun cacheResponse(response: Outcome<CategoriesResponse>): Outcome<CategoriesResponse> {
        when (response) {
            is Outcome.Success -> {
                cachedResponse = response
            }
            is Outcome.Failure -> cachedResponse = null
        }

        return response
    }
}
