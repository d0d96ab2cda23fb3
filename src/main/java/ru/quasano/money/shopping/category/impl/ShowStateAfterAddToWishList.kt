/*
 * Passes whatever the scope's c() call returns to the logic's showState; the body is the same as
 * the other ShowStateAfter classes.
 */
package ru.quasano.money.shopping.category.impl

import ru.evtatia.sdk.march.f_2
import shop.state.CatalogState
import shop.state.WishListEvent

internal class ShowStateAfterAddToWishList(
    private val logic: CategoryBusinessLogic,
    private val scope: f_2.a_2<CatalogState.Content, WishListEvent>
) {
    suspend operator fun invoke() = logic.showState(scope.c())
}
