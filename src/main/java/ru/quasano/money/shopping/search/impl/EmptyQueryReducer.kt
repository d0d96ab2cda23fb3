/*
 * Runs two blocks through scope.f: one fetches an article page for the action, the other passes
 * the Loading scope to showState.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

// Starts the article search and re-emits the current loading state.
internal fun emptyQueryReducer(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction,
    scope: f_2.a_2<ShopArticleSearchState.Loading, ShopCatalogAction>
) {
    // The action must be a ShopCatalogAction.Search, since emptyQuerySearchArticles casts it.
    scope.f {
        emptyQuerySearchArticles(logic, action)
    }
    scope.f {
        emptyQueryShowLoadingState(logic, scope)
    }
}
