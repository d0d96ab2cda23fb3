/*
 * Re-runs the current search with a new sort order. Query, fields, categories, flags and article
 * limit come from the Content state, while sortBy and sortingChanged come from a ChangeSorting
 * action.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import app.shopping.mapper.ShopArticlesSearchParams

/**
 * Throws ClassCastException when action is not ChangeSorting.
 */
internal suspend fun searchSortedPage(
    content: ShopArticleSearchState.Content,
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
) = logic.interactor.searchArticlesPage(
    query = content.query,
    fields = content.fields,
    shopArticlesSearchParams = ShopArticlesSearchParams(
        sortBy = (action as ShopCatalogAction.ChangeSorting).sortBy,
        sortingChanged = action.sortingChanged,
        categories = content.shopArticlesSearchParams.categories,
        flags = content.shopArticlesSearchParams.flags,
        articlesLimit = content.shopArticlesSearchParams.articlesLimit
    )
)
