package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction2

/**
 * Opens the filter screen seeded from the current search: its query as mask, plus the chosen
 * categories and flags.
 */
internal suspend fun SearchBusinessLogic.showSearchFiltersEffect(
    content: ShopArticleSearchState.Content2,
) {
    showEffect(
        ShopCatalogAction2.ShowSearchFilters(
            mask = content.query,
            categories = content.shopArticlesSearchParams.categories,
            filterParams = content.shopArticlesSearchParams.flags
        )
    )
}
