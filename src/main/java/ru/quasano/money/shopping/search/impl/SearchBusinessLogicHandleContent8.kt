/*
 * For the next page, hands the result of scope.c() for Content to showState and returns the action
 * that showState gives back.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

internal suspend fun SearchBusinessLogic.showNextPageContent(scope: f_2.a_2<ShopArticleSearchState.Content, ShopCatalogAction>): ShopCatalogAction {
    return showState(
        scope.c()
    )
}
