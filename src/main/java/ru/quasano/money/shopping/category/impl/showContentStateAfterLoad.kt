/*
 * Passes scope.c() to logic.showState for a Content-typed scope; the body matches the other
 * Content show functions exactly.
 */
package ru.quasano.money.shopping.category.impl

import ru.evtatia.sdk.march.f_2
import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun showContentStateAfterLoad(
    logic: CategoryBusinessLogic,
    scope: f_2.a_2<CatalogState.Content, WishListEvent>
): WishListEvent = logic.showState(scope.c())
