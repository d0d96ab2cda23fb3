/*
 * Does the same page request as the empty-query variant, from the Error state: the Search action
 * is cast and its values forwarded.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import app.shopping.mapper.ShopArticlesSearchParams

internal suspend fun errorSearchArticles(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
): ShopCatalogAction {
    // Any other action type throws ClassCastException here.
    action as ShopCatalogAction.Search
    // sortBy, categories, flags and articlesLimit go inside ShopArticlesSearchParams.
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
