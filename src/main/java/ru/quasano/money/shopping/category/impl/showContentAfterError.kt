/*
 * Passes the value from scope.c() to logic.showState and returns the event it produces, for a
 * Content-typed scope.
 */
package ru.quasano.money.shopping.category.impl

import ru.evtatia.sdk.march.f_2
import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun showContentAfterError(
    logic: CategoryBusinessLogic,
    scope: f_2.a_2<CatalogState.Content, WishListEvent>
): WishListEvent = logic.showState(scope.c())
