package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import app.shopping.mapper.ShopArticlesSearchParams

// sortingChanged is left at its default value
internal suspend fun searchPageAction(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
) = logic.interactor.searchArticlesPage(
    query = (action as ShopCatalogAction.Search).query,
    fields = action.fields,
    shopArticlesSearchParams = ShopArticlesSearchParams(
        sortBy = action.sortBy,
        categories = action.categories,
        flags = action.flags,
        articlesLimit = action.articlesLimit
    )
)
