/*
 * Marks one article in the wishlist against the content state's items; the event must be an
 * UpdateArticleInWishList, or the cast throws ClassCastException.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun markArticleInWishlistFromContent(
    logic: CategoryBusinessLogic,
    event: WishListEvent,
    content: CatalogState.Content
): WishListEvent = logic.interactor.markArticleInWishlist(
    articleId = (event as WishListEvent.UpdateArticleInWishList).articleId,
    items = content.items
)
