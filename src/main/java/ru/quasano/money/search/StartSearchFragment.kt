/*
 * Lists search suggestions taken from stored queries. Picking one passes its text to the hosting
 * activity if that activity implements SearchTextListener; otherwise a warning is logged.
 */
package ru.quasano.money.search

import app.dao.SearchQueryDao
import app.logging.YooLogger
import ru.quasano.money.uicomponents.fragments.RecyclerViewFragment
import search.SearchSuggestionsAdapter
import search.SearchTextListener
import ui.adapter.ItemListAdapter

class StartSearchFragment : RecyclerViewFragment() {

    /**
     * Must be assigned before createAdapter runs; reading it earlier throws.
     */
    lateinit var searchQueryRepository: SearchQueryDao

    override fun getEmptyTextRes(): Int {
        return 0
    }

    override fun createAdapter(): ItemListAdapter {
        return SearchSuggestionsAdapter(searchQueryRepository) { query: String? ->
            val activity = this.activity
            if (activity is SearchTextListener) {
                // The !! throws if the adapter reports a null query.
                activity.onSearchTextSelected(query!!)
            } else {
                YooLogger.warn("Search", "Search screen not found")
            }
        }
    }
}
