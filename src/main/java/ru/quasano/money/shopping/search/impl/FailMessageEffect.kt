package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogAction2

/**
 * Passes the failure from a failed wish-list delete into a fail-message effect; state is left
 * unchanged.
 */
internal suspend fun SearchBusinessLogic.failMessageEffect(
        action: ShopCatalogAction.DeleteArticleFromWishListError
) {
    showEffect(
            ShopCatalogAction2.FailMessage(
                    failure = action.failure
            )
    )
}
