/*
 * Turns a successful shop-info load into an effect that opens the shop screen.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.ShopInfoAction
import shop.state.WishListEvent

/**
 * Only LoadShopInfoSuccess is accepted; any other event fails the cast.
 */
internal suspend fun CategoryBusinessLogic.openShopInfo(event: WishListEvent) {
    return showEffect(
        ShopInfoAction.OpenShopInfo((event as WishListEvent.LoadShopInfoSuccess).shop)
    )
}
