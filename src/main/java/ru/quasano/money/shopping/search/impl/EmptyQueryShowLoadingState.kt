/*
 * Passes the value of scope.c() to logic.showState and returns the action it yields, for the
 * empty-query Loading state.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

internal suspend fun emptyQueryShowLoadingState(
    logic: SearchBusinessLogic,
    scope: f_2.a_2<ShopArticleSearchState.Loading, ShopCatalogAction>
): ShopCatalogAction = logic.showState(scope.c())
