/*
 * Reports a failed wish-list deletion by wrapping the action's failure, unchanged, in a
 * fail-message effect sent through showEffect.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogEffect

internal suspend fun SearchBusinessLogic.failMessageEffect(
        action: ShopCatalogAction.DeleteArticleFromWishListError
) {
    showEffect(
            ShopCatalogEffect.FailMessage(
                    failure = action.failure
            )
    )
}
