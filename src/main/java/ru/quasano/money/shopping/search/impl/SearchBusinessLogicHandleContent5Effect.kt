/*
 * Emits the argument-free Refresh effect through showEffect and returns nothing.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogEffect

internal suspend fun SearchBusinessLogic.showRefreshEffect() {
    showEffect(
        ShopCatalogEffect.Refresh
    )
}
