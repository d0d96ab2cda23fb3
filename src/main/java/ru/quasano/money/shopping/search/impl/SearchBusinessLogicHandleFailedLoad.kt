package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogAction2

/**
 * Precondition: action is FailedLoaded, otherwise this unchecked cast throws ClassCastException.
 */
internal suspend fun SearchBusinessLogic.handleFailedLoad(action: ShopCatalogAction) {
    showEffect(
        ShopCatalogAction2.FailMessage(
            failure = (action as ShopCatalogAction.FailedLoaded).failure
        )
    )
}
