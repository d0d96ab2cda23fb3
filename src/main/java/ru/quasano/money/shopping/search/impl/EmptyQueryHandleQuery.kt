package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction

internal suspend fun emptyQueryHandleQuery(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
): ShopCatalogAction {
    // Passes an empty string as the new query, with the action's query as current.
    return logic.interactor.handleQuery(
        currentQuery = (action as ShopCatalogAction.HandleQuery).query,
        query = ""
    )
}
