package ru.quasano.money.shopping.category.impl

import shop.state.WishListEvent

/**
 * Asks the interactor to add the event's article and selected image, returning its result event.
 */
internal class AddToWishList(
    private val logic: CategoryBusinessLogic,
    private val event: WishListEvent.AddToWishList
) {
    suspend operator fun invoke(): WishListEvent = logic.interactor.addToWishlist(
        article = event.article,
        selectedImage = event.selectedImage
    )
}
