package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction

/**
 * The cast throws ClassCastException unless the action is ArticleAction.AddToWishlist.
 */
internal suspend fun WishlistBusinessLogic.handleContent12_1(action: ArticleAction): ArticleAction {
    return interactor.addToWishlist(
        (action as ArticleAction.AddToWishlist).articleId,
        action.shopId
    )
}
