package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction2

/**
 * Emits the clear-search effect; it returns nothing and does not change state.
 */
internal suspend fun SearchBusinessLogic.clearSearchEffect() {
    showEffect(
        ShopCatalogAction2.ClearSearch
    )
}
