/*
 * Accepts the offer through the interactor, using the LoadShop state's URL and shop, and returns
 * the action the interactor yields.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction

internal suspend fun ShoppingWebViewBusinessLogic.openArticleAction(state: ArticleState.LoadShop): ShopAction {
    return interactor.acceptOffer(
        articleUrl = state.articleUrl,
        shop = state.shop
    )
}
