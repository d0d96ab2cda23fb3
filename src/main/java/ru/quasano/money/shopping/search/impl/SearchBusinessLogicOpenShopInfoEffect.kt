package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogAction2

/**
 * Caller must pass LoadShopInfoSuccess; any other action makes the cast throw ClassCastException.
 */
internal suspend fun SearchBusinessLogic.openShopInfoEffect(action: ShopCatalogAction) {
    showEffect(
        ShopCatalogAction2.OpenShopInfo(
            shop = (action as ShopCatalogAction.LoadShopInfoSuccess).shop
        )
    )
}
