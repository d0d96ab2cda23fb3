/*
 * Updates an article's wishlist flag through the interactor, passes the current items along and
 * returns the resulting event.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.CatalogState
import shop.state.WishListEvent

/**
 * The event must be UpdateArticle, or the cast throws.
 */
internal suspend fun CategoryBusinessLogic.updateArticle(event: WishListEvent, content: CatalogState.Content): WishListEvent {
    return interactor.updateWishlist(
        articleId = (event as WishListEvent.UpdateArticle).articleId,
        items = content.items,
        flagWishList = event.flagWishList,
    )
}
