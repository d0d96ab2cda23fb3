/*
 * Turns search text into showcase list updates for a SearchView. Each query change is debounced.
 * Queries of at least three characters are searched on a background executor and mapped to list
 * items, while shorter ones clear the list.
 */
package ru.quasano.money.payments.payment.receipts.searchBillCompanies

import companysearch.SearchView
import app.datetime.format.DebouncedAction
import app.common.action.Runners
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.search.ShowcaseSearchProvider
import ru.quasano.money.showcase.model.ShowcaseReference
import app.showcase.list.ShowcaseListItem

private const val DEFAULT_QUERY_MIN_LENGTH = 3

class SearchCompaniesPresenter(
    executors: Runners,
    private val showcaseSearchProvider: ShowcaseSearchProvider,
    private val showcaseItemCollectionMapper: Mapper<List<ShowcaseReference>, List<ShowcaseListItem>>,
    private val debounceAction: DebouncedAction
) : AbstractProgressPresenter<SearchView>(executors) {

    /**
     * The search and the mapping run inside backgroundExecutor; only the view updates are passed
     * to onView.
     */
    private fun loadData(query: String) {
        backgroundExecutor {
            val showcaseList = showcaseSearchProvider.search(query).items
            if (showcaseList.isEmpty()) {
                onView { showEmpty() }
            } else {
                val items = showcaseItemCollectionMapper.map(showcaseList)
                onView {
                    showItems(items)
                    hideEmpty()
                }
            }
        }
    }

    fun changeQuery(query: String) {
        debounceAction.schedule {
            val targetLength = DEFAULT_QUERY_MIN_LENGTH
            // For example, "ga" (length 2) clears the list and hides the empty text, while "gas"
            // (length 3) starts a search.
            if (query.length >= targetLength) {
                loadData(query)
            } else {
                onView {
                    hideEmpty()
                    showItems(emptyList())
                }
            }
        }
    }

    fun handleItemClick(showcaseReference: ShowcaseReference) {
        onView { openShowcase(showcaseReference) }
    }

    override fun detachView() {
        // Destroys the debounced action whenever the view is detached, which happens in the
        // fragment's onStop.
        super.detachView()
        debounceAction.destroy()
    }
}
