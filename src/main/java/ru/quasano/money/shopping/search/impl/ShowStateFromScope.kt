/*
 * Reads the content state from the scope with c(), passes it to showState and returns the action
 * that showState yields.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

internal suspend fun SearchBusinessLogic.showStateFromScope(
        scope: f_2.a_2<ShopArticleSearchState.Content, ShopCatalogAction>,
): ShopCatalogAction {
    return showState(scope.c())
}
