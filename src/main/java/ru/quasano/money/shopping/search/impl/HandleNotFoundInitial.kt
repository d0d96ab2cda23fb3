/*
 * Returns whatever action logic.showState produces from scope.c(), for a scope typed to the
 * Initial search state.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

internal suspend fun handleNotFoundInitial(logic: SearchBusinessLogic, scope: f_2.a_2<ShopArticleSearchState.Initial, ShopCatalogAction>): ShopCatalogAction =
        logic.showState(scope.c())
