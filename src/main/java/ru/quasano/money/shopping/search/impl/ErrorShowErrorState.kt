/*
 * Passes the value of scope.c() from an Error scope to logic.showState and returns its action.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

internal suspend fun errorShowErrorState(
    logic: SearchBusinessLogic,
    scope: f_2.a_2<ShopArticleSearchState.Error, ShopCatalogAction>
): ShopCatalogAction = logic.showState(scope.c())
