/*
 * Loads one article through the interactor and returns the event that call yields.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.WishListEvent

/**
 * The event must be OpenAdvertInfo, or the cast throws.
 */
internal suspend fun CategoryBusinessLogic.loadArticle(event: WishListEvent): WishListEvent {
    return interactor.loadArticle(
        articleId = (event as WishListEvent.OpenAdvertInfo).articleId,
        shopId = event.shopId,
    )
}
