package ru.quasano.money.shopping.category.impl

import shop.state.WishListEvent

/**
 * Asks the interactor to remove the article by the event's id, passing its selected image.
 */
internal class DeleteFromWishList(
    private val logic: CategoryBusinessLogic,
    private val event: WishListEvent.DeleteFromWishList
) {
    suspend operator fun invoke(): WishListEvent = logic.interactor.deleteFromWishlist(
        articleId = event.id,
        selectedImage = event.selectedImage
    )
}
