package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction2

/**
 * Emits only the Refresh effect; no state is shown and nothing is returned.
 */
internal suspend fun SearchBusinessLogic.handleContent5Effect() {
    showEffect(
        ShopCatalogAction2.Refresh
    )
}
