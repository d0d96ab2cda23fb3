/*
 * Emits an effect that opens shop info from a LoadShopInfoSuccess action; any other action type
 * fails the cast.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogEffect

internal suspend fun SearchBusinessLogic.openShopInfoEffect(action: ShopCatalogAction) {
    showEffect(
        ShopCatalogEffect.OpenShopInfo(
            shop = (action as ShopCatalogAction.LoadShopInfoSuccess).shop
        )
    )
}
