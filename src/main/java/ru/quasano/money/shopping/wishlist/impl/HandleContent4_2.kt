/*
 * Delegates removal of one wishlist item to the interactor, passing the current Content items.
 */
package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState

internal suspend fun WishlistBusinessLogic.removeArticleLocally(action: ArticleAction, state: ArticleState.Content): ArticleAction {
    // Throws ClassCastException for any action other than RemoveArticleLocally.
    return interactor.removeFromWishlist((action as ArticleAction.RemoveArticleLocally).wishlistItemId, state.items)
}
