/*
 * Runs a paged article search once new filters arrive, combining the query, fields and search
 * params held in the content state with the choices carried by the action.
 */
package ru.quasano.money.shopping.search.impl

import app.shopping.mapper.ShopArticlesSearchParams
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun SearchBusinessLogic.searchArticlesPageAction(
    content: ShopArticleSearchState.Content,
    action: ShopCatalogAction.SearchFiltersReceived
): ShopCatalogAction {
    // Sort order and article limit are kept from the current state; categories, flags and the
    // sorting-changed marker come from the action.
    val params =  ShopArticlesSearchParams(
        sortBy = content.shopArticlesSearchParams.sortBy,
        sortingChanged = action.sortingChanged,
        categories = action.pickedCategoriesIds,
        flags = action.pickedFilters,
        articlesLimit = content.shopArticlesSearchParams.articlesLimit
    )
    return interactor.searchArticlesPage(content.query, content.fields, params)

}
