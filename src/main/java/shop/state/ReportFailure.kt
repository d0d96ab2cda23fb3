/*
 * Reports an error from loading the next page of articles as a Failure effect.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.ShopInfoAction
import shop.state.WishListEvent

/**
 * Only LoadNextPageArticlesError is accepted; any other event fails the cast.
 */
internal suspend fun CategoryBusinessLogic.reportFailure(event: WishListEvent) {
    return showEffect(
        ShopInfoAction.Failure((event as WishListEvent.LoadNextPageArticlesError).failure)
    )
}
