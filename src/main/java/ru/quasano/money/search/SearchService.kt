/*
 * Holds the search providers and runs a query through each of them. init must be called first;
 * until then, search returns an empty list.
 */
package ru.quasano.money.search

import android.content.Context
import app.dao.ShowcaseDao
import account.prefs.di.AccountPrefsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import search.SearchProvider

object SearchService {

    private var providers: List<SearchProvider<*>>? = null

    @JvmStatic
    fun init(context: Context, showcaseReferenceRepository: ShowcaseDao, accountPrefsProvider: AccountPrefsProvider) {
        providers = listOf(
            CategorySearchProvider(showcaseReferenceRepository),
            ShowcaseSearchProvider(context, showcaseReferenceRepository),
            OperationSearchSource(accountPrefsProvider)
        )
    }

    suspend fun search(query: String, dispatcher: CoroutineDispatcher): List<SearchResult<*>> {
        return withContext(dispatcher) {
            // The providers run one after another on the given dispatcher. The results keep the
            // provider order: categories, then showcases, then operations.
            providers?.map { it.search(query) }.orEmpty()
        }
    }
}
