/*
 * Handles the NotFound search state by passing scope.c() to the logic's showState and returning
 * the action it produces.
 */
package ru.quasano.money.shopping.search.impl

import ru.evtatia.sdk.march.f_2
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun handleNotFoundState(
    logic: SearchBusinessLogic,
    scope: f_2.a_2<ShopArticleSearchState.NotFound, ShopCatalogAction>
): ShopCatalogAction {
    return logic.showState(scope.c())
}
