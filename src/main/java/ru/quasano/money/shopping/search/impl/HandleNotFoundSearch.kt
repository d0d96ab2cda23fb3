package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

/**
 * Passes the new query and the query that found nothing; throws unless the action is HandleQuery.
 */
internal suspend fun handleNotFoundSearch(logic: SearchBusinessLogic, action: ShopCatalogAction, notFound: ShopArticleSearchState.NotFound): ShopCatalogAction =
        logic.interactor.handleQuery(
                (action as ShopCatalogAction.HandleQuery).query,
                notFound.query
        )
