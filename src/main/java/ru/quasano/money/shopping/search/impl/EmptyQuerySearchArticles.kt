/*
 * Turns a Search action into an interactor page request and returns the action that request
 * yields.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import app.shopping.mapper.ShopArticlesSearchParams

internal suspend fun emptyQuerySearchArticles(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
): ShopCatalogAction {
    // Any other action type throws ClassCastException here.
    action as ShopCatalogAction.Search
    // Query and fields pass directly; four others go into ShopArticlesSearchParams.
    return logic.interactor.searchArticlesPage(
        query = action.query,
        fields = action.fields,
        shopArticlesSearchParams = ShopArticlesSearchParams(
            sortBy = action.sortBy,
            categories = action.categories,
            flags = action.flags,
            articlesLimit = action.articlesLimit,
        )
    )
}
