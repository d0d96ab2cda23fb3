/*
 * Wraps the failure carried by the delete-from-wish-list error in a Failure action and hands it to
 * the logic as an effect to show.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.ShopInfoAction
import shop.state.WishListEvent

internal class ShowDeleteFromWishListFailure(
    private val logic: CategoryBusinessLogic,
    private val event: WishListEvent.DeleteArticleFromWishListError
) {
    suspend operator fun invoke() = logic.showEffect(ShopInfoAction.Failure(event.failure))
}
