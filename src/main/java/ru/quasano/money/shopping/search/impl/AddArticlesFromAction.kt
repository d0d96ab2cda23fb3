/*
 * Passes the action's article id and article list to the interactor and returns the action the
 * interactor produces.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction

internal suspend fun SearchBusinessLogic.addArticlesFromAction(
        action: ShopCatalogAction.DeleteArticleFromWishListLocally,
): ShopCatalogAction {
    return interactor.addArticles(action.articleId, action.articles)
}
