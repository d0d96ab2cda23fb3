package ru.quasano.money.shopping.category.impl

import shop.state.WishListEvent

/**
 * Asks the interactor to remove the article by the event's id, passing the list it was unmarked in.
 */
internal class DeleteFromWishList(
    private val logic: CategoryBusinessLogic,
    private val event: WishListEvent.DeleteArticleFromWishListLocally
) {
    suspend operator fun invoke(): WishListEvent = logic.interactor.deleteFromWishlist(
        articleId = event.articleId,
        items = event.articles
    )
}
