/*
 * Passes the value returned by c() to logic.showState, from a receiver typed for Content state.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2

/**
 * Identical to showStateAfterRemove except for its name.
 */
internal suspend fun f_2.a_2<
        ShopArticleSearchState.Content,
        ShopCatalogAction
        >.showStateAfterAddError(
    logic: SearchBusinessLogic
) = logic.showState(c())
