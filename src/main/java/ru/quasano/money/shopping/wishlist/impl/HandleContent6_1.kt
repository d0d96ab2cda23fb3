package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleState

/**
 * Removal works on the list held in state; the action must be ArticleAction.NeedsOpenArticleDetails or
 * the cast throws.
 */
internal suspend fun WishlistBusinessLogic.openArticleDetails(
    state: ArticleState.Content,
    action: ArticleAction
): ArticleAction {
    return interactor.removeWishlistItem(
        currentArticles = state.items,
        wishlistItemId = (action as ArticleAction.NeedsOpenArticleDetails).wishlistItemId
    )
}
