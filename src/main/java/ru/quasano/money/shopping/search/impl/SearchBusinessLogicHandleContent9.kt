/*
 * Asks the interactor to refresh the content's articles for the id from an UpdateArticleInWishList
 * action, and returns the interactor's action.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun SearchBusinessLogic.refreshWishListArticle(action: ShopCatalogAction, content: ShopArticleSearchState.Content): ShopCatalogAction {
    return interactor.refreshArticles(
        articleId = (action as ShopCatalogAction.UpdateArticleInWishList).articleId,
        items = content.articles
    )
}
