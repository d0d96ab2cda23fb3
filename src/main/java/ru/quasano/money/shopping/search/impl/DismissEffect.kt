package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction2

/**
 * Emits the dismiss effect; it returns nothing and does not change state.
 */
internal suspend fun SearchBusinessLogic.dismissEffect() {
    showEffect(
            ShopCatalogAction2.Dismiss
    )
}
