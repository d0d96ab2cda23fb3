/*
 * Updates an article's wishlist flag through the interactor, taking articleId and flagWishList
 * from an UpdateWishListStatus action and the articles from Content.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun updateWishlistEffect(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction,
    content: ShopArticleSearchState.Content
) = logic.interactor.updateWishlistFlag(
    (action as ShopCatalogAction.UpdateWishListStatus).articleId,
    content.articles,
    action.flagWishList
)
