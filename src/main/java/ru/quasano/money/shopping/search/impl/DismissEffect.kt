/*
 * Emits the dismiss effect through showEffect; it takes no input and returns nothing.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogEffect

internal suspend fun SearchBusinessLogic.dismissEffect() {
    showEffect(
            ShopCatalogEffect.Dismiss
    )
}
