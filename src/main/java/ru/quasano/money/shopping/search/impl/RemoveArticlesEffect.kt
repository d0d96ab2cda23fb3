package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction

/**
 * Fails with ClassCastException for any action other than AddArticleToWishListLocally; its articleId
 * is passed as articleId.
 */
internal suspend fun removeArticlesEffect(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
) = logic.interactor.removeArticles(
    articleId = (action as ShopCatalogAction.AddArticleToWishListLocally).articleId,
    items = action.articles
)
