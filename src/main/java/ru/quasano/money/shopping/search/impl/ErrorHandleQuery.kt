package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun errorHandleQuery(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction,
    error: ShopArticleSearchState.Error
): ShopCatalogAction {
    // Retries with the query kept in the Error state; forceRefresh is always true here.
    return logic.interactor.retryQuery(
        currentQuery = (action as ShopCatalogAction.HandleQuery).query,
        query = error.query,
        forceRefresh = true
    )
}
