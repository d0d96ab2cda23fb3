package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogEffect

internal suspend fun showAddToWishListFailure(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
) {
    // Casts to AddArticleToWishListError and passes its failure on as a FailMessage effect.
    logic.showEffect(
        ShopCatalogEffect.FailMessage((action as ShopCatalogAction.AddArticleToWishListError).failure)
    )
}
