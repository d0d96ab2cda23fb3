package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction

/**
 * The cast throws ClassCastException unless the action is ArticleAction.OpenAdvertInfo.
 */
internal suspend fun WishlistBusinessLogic.openAdvertInfo(action: ArticleAction): ArticleAction {
    return interactor.addToWishlist(
        (action as ArticleAction.OpenAdvertInfo).articleId,
        action.shopId
    )
}
