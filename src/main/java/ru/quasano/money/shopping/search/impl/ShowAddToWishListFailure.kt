package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogAction2

internal suspend fun showAddToWishListFailure(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
) {
    // Casts to AddArticleToWishListError and passes its failure on as a FailMessage effect.
    logic.showEffect(
        ShopCatalogAction2.FailMessage((action as ShopCatalogAction.AddArticleToWishListError).failure)
    )
}
