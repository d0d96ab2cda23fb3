/*
 * Handles the Error state by passing the value from scope.c() to showState and returning the
 * resulting WishListEvent.
 */
package ru.quasano.money.shopping.category.impl

import ru.evtatia.sdk.march.f_2
import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun CategoryBusinessLogic.handleErrorState(scope: f_2.a_2<CatalogState.Error, WishListEvent>): WishListEvent {
    return showState(scope.c())
}
