/*
 * Shows the search filters as an effect, filled from the content state: its query plus the
 * category ids and flags already saved in its search params, so the filters shown match that
 * state.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogEffect

internal suspend fun SearchBusinessLogic.showSearchFiltersEffect(
    content: ShopArticleSearchState.Content,
) {
    showEffect(
        ShopCatalogEffect.ShowSearchFilters(
            searchQuery = content.query,
            selectedCategoriesIds = content.shopArticlesSearchParams.categories,
            filterFlags = content.shopArticlesSearchParams.flags
        )
    )
}
