/*
 * Reloads the wishlist from an empty list with no cursor.
 */
package ru.quasano.money.shopping.wishlist.impl

internal suspend fun WishlistBusinessLogic.loadFirstPageOnError() =
    interactor.loadNextPage(emptyList(), null)
