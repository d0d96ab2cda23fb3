/*
 * Asks the search logic to show the Refresh catalog effect.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogEffect

internal suspend fun emptyQueryRefreshEffect(
    logic: SearchBusinessLogic
) {
    logic.showEffect(ShopCatalogEffect.Refresh)
}
