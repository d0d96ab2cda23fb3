/*
 * Sealed set of category search cases: some carry request inputs (query, picked ids, filters) and
 * others carry results or a failure. A `when` over CategoryState can cover every case without an
 * else branch.
 */
package app.search.state

import api.error.Failure
import app.shopping.mapper.ShopArticleSearchCategory
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType

sealed class CategoryState {

    data class CategoryPicked(val categories: List<ShopArticleSearchCategory>) : CategoryState()

    data class FailedLoaded(val failure: Failure) : CategoryState()

    /**
     * Because fields has a default but comes before the required selectedCategoriesIds, a call
     * that leaves out fields must pass selectedCategoriesIds by name.
     */
    data class GetCategoryList(
        val query: String,
        val fields: List<ShopArticleSearchResponseFields> =
            listOf(ShopArticleSearchResponseFields.CATEGORY_HIERARCHY, ShopArticleSearchResponseFields.ARTICLES_TOTAL_COUNT),
        val selectedCategoriesIds: List<String>,
        val pickedFilters: List<SearchFilterType>? = null
    ) : CategoryState()


    data class SuccessLoaded(
        val categories: List<ShopArticleSearchCategory>,
        val articlesTotalCount: Int
    ) : CategoryState()

    data class PickCategory(val itemId: String): CategoryState()

    data class PickFilters(val list: List<SearchFilterType>?, val filter: SearchFilterType?) : CategoryState()

    data class PickedSearchFiltersReceived(val pickedCategoriesIds: List<String>, val pickedFiltersNames: List<String>) : CategoryState()

    object Empty : CategoryState() {
        /**
         * Prints "Empty" instead of the default object string, which would include a hash code.
         */
        override fun toString() = javaClass.simpleName
    }

}
