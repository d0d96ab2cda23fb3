package ru.quasano.money.shopping.category.impl

import shop.state.WishListEvent

/**
 * Asks the interactor to add the event's article, passing the list it was marked in, returning its
 * result event.
 */
internal class AddToWishList(
    private val logic: CategoryBusinessLogic,
    private val event: WishListEvent.AddArticleToWishListLocally
) {
    suspend operator fun invoke(): WishListEvent = logic.interactor.addToWishlist(
        articleId = event.articleId,
        articles = event.articles
    )
}
