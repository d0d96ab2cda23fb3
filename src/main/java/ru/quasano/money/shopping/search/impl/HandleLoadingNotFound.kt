/*
 * Returns whatever action logic.showState produces from scope.c(), for a scope typed to the
 * NotFound search state.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

internal suspend fun handleLoadingNotFound(logic: SearchBusinessLogic, scope: f_2.a_2<ShopArticleSearchState.NotFound, ShopCatalogAction>): ShopCatalogAction = logic.showState(scope.c())
