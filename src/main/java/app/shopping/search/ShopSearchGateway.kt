/*
 * Declares the search operations, each of which produces a CategoryState. An asynchronous article
 * search takes a query, response fields and selected category ids. Two synchronous methods rebuild
 * state from categories, one for a picked item and one for picked filters.
 */
package app.shopping.search

import app.search.state.CategoryState
import app.shopping.mapper.ShopArticleSearchCategory
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType

interface ShopSearchGateway {
    suspend fun searchArticles(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        selectedCategoriesIds: List<String>,
    ): CategoryState


    fun buildPickedItemState(
        categories: List<ShopArticleSearchCategory>,
        pickedItemId: String,
    ): CategoryState


    /**
     * pickedFilters may be null, unlike the other list parameters.
     */
    fun buildFilterState(
        categories: List<ShopArticleSearchCategory>,
        pickedFilters: List<SearchFilterType>?,
    ): CategoryState
}
