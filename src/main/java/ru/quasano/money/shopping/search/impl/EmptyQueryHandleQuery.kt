package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction

internal suspend fun emptyQueryHandleQuery(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
): ShopCatalogAction {
    // Passes the action's query as the new query, with an empty string as the previous one.
    return logic.interactor.handleQuery(
        query = (action as ShopCatalogAction.HandleQuery).query,
        previousQuery = ""
    )
}
