package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction

/**
 * Loads from scratch: an empty list and a null cursor mean the first page.
 */
internal suspend fun WishlistBusinessLogic.handleContent5_1(): ArticleAction {
    return interactor.loadNextPage(emptyList(), null)
}
