package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

// Loads the requested search page, then shows the current loading state
internal fun f_2.a_2<ShopArticleSearchState.Loading, ShopCatalogAction>.handleContentEffects(
    action: ShopCatalogAction,
    logic: SearchBusinessLogic
) {
    // Runs before the state is shown; throws ClassCastException unless the action is
    // ShopCatalogAction.Search.
    f { searchPageAction(logic, action) }
    f { showStateWhileLoading(logic) }
}
