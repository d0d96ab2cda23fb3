/*
 * Reads the content state from the scope with c() and returns showState's action for it, with the
 * same steps as showStateFromScope.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

internal suspend fun SearchBusinessLogic.showStateFromScopeThird(
        scope: f_2.a_2<ShopArticleSearchState.Content, ShopCatalogAction>,
): ShopCatalogAction {
    return showState(scope.c())
}
