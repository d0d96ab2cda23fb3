/*
 * Asks the interactor to load one article for one shop, using both ids from the open-advert
 * action, and returns the interactor's resulting action.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction

internal suspend fun SearchBusinessLogic.loadArticleForShopAction(
    action: ShopCatalogAction.OpenAdvertInfo
): ShopCatalogAction {
    return interactor.loadArticleForShop(action.articleId, action.shopId)
}
