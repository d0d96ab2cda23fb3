package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun errorHandleQuery(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction,
    error: ShopArticleSearchState.Error
): ShopCatalogAction {
    // Retries against the query kept in the Error state; forceUpdate is always true here.
    return logic.interactor.handleQuery(
        query = (action as ShopCatalogAction.HandleQuery).query,
        previousQuery = error.query,
        forceUpdate = true
    )
}
