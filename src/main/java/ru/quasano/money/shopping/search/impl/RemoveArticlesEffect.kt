package ru.quasano.money.shopping.search.impl

import catalog.action.ShopCatalogAction

/**
 * Fails with ClassCastException for any action other than AddToWishListLocally; its articleId is
 * passed as shortPageId.
 */
internal suspend fun removeArticlesEffect(
    logic: SearchBusinessLogic,
    action: ShopCatalogAction
) = logic.interactor.removeArticles(
    shortPageId = (action as ShopCatalogAction.AddToWishListLocally).articleId,
    articles = action.articles
)
