/*
 * Loads the first page by giving the interactor an empty list and null.
 */
package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction

internal suspend fun WishlistBusinessLogic.loadFirstPage(): ArticleAction {
    return interactor.loadNextPage(emptyList(), null)
}
