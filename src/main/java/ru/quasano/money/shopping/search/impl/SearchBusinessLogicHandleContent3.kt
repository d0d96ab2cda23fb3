/*
 * Passes the failure from a FailedLoaded action on as a FailMessage effect; the cast accepts no
 * other action type.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogEffect

internal suspend fun SearchBusinessLogic.handleFailedLoad(action: ShopCatalogAction) {
    showEffect(
        ShopCatalogEffect.FailMessage(
            failure = (action as ShopCatalogAction.FailedLoaded).failure
        )
    )
}
