package app.search.state

import api.error.Failure
import app.shopping.mapper.ShopArticleSearchCategory
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType

sealed class SearchFilterState {

    /**
     * Picked filters are kept while loading, so they can stay in place until content arrives.
     */
    data class Loading(val pickedFilters: List<SearchFilterType>? = null) : SearchFilterState()

    /**
     * Picked filters of a retry are kept here, so the content that answers it has them.
     */
    data class Error(val failure: Failure, val pickedFilters: List<SearchFilterType>? = null) : SearchFilterState()

    /**
     * A null pickedFilters means none were given, as in Loading.
     */
    data class Content(
        val categories: List<ShopArticleSearchCategory>,
        val articlesTotalCount: Int,
        val pickedFilters: List<SearchFilterType>? = null
    ) : SearchFilterState()
}
