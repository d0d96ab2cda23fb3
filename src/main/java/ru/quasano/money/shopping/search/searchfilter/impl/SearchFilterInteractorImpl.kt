/*
 * Turns category lists and picked filters into CategoryState values, and loads search results from
 * the catalog repository. The string "DEFAULT_CATEGORY_ITEM_ID" marks a special category: picking
 * it clears all checkmarks, and it is never counted as a selected category. Search results come
 * back with categories re-marked from the caller's selected ids, so checked state survives a new
 * query.
 */
package ru.quasano.money.shopping.search.searchfilter.impl

import app.shopping.categories.markSelectedCategories
import app.shopping.search.ShopSearchGateway
import app.search.state.CategoryState
import api.result.Outcome
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType
import app.shopping.mapper.ShopArticleSearchCategory
import shops.repository.ShopCatalogRepository

class SearchFilterInteractorImpl(
    private val articlesRepository: ShopCatalogRepository
) : ShopSearchGateway {

    override fun buildPickedItemState(
        list: List<ShopArticleSearchCategory>,
        pickedItemId: String
    ): CategoryState {
        // Any other id flips only the matching entry. For example, [a checked, b unchecked] with
        // "b" becomes both checked, and an unknown id leaves the list unchanged.
        val categories = if (pickedItemId == "DEFAULT_CATEGORY_ITEM_ID") {
            list.map { it.copy(isChecked = false) }
        } else {
            list.map { searchCategory ->
                if (searchCategory.id == pickedItemId) {
                    searchCategory.copy(isChecked = !searchCategory.isChecked)
                } else searchCategory
            }
        }
        return CategoryState.CategoryPicked(categories = categories)
    }

    override fun buildFilterState(
        list: List<ShopArticleSearchCategory>,
        pickedFilters: List<SearchFilterType>?
    ): CategoryState {
        // The default item is excluded even when its flag is checked.
        val selectedCategories = list.filter { it.isChecked && it.id != "DEFAULT_CATEGORY_ITEM_ID" }
        val selectedCategoryIds = selectedCategories.map { it.id }

        // A null filter list yields no names rather than failing.
        val selectedFilterNames = pickedFilters?.map { filtersType ->
            filtersType.name
        } ?: emptyList()

        return CategoryState.PickedSearchFiltersReceived(
            pickedCategoriesIds = selectedCategoryIds,
            pickedFiltersNames = selectedFilterNames
        )
    }

    override suspend fun searchArticles(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        selectedCategoriesIds: List<String>
    ): CategoryState {
        return when (val result = articlesRepository.getShopsArticlesSearch(query, fields)) {
            is Outcome.Success -> {
                // A response without categories is treated as an empty list before selection marks
                // are applied.
                val searchCategories = (result.value.categories ?: emptyList()).markSelectedCategories(
                    selectedCategoriesIds = selectedCategoriesIds
                )
                // A missing total is reported as zero.
                val articlesTotalCount = result.value.articlesTotalCount ?: 0
                CategoryState.SuccessLoaded(
                    categories = searchCategories,
                    articlesTotalCount = articlesTotalCount
                )
            }
            is Outcome.Failure -> {
                CategoryState.FailedLoaded(result.error)
            }
        }
    }
}
