/*
 * Sends the new query from a HandleQuery action to the interactor, with the content's current
 * query as the previous one, and returns the interactor's action.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun SearchBusinessLogic.contentHandleQuery(action: ShopCatalogAction, content: ShopArticleSearchState.Content): ShopCatalogAction {
    // forceUpdate is left at its default value
    return interactor.handleQuery(
        query = (action as ShopCatalogAction.HandleQuery).query,
        previousQuery = content.query
    )
}
