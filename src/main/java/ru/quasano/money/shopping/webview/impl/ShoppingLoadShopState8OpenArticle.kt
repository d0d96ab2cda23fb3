/*
 * Calls the interactor's postViewWeb with the matched page's URL and title and the current shop's
 * id, returning its ShopAction.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction
import app.article.state.ArticleState

private class ShoppingLoadShopState8OpenArticle(
    private val logic: ShoppingWebViewBusinessLogic,
    private val action: ShopAction,
    private val state: ArticleState.LoadShop,
) {
    suspend operator fun invoke(): ShopAction {
        // the fourth parameter keeps its default value
        return logic.interactor.postViewWeb((action as ShopAction.PageMatchesMask).pageUrl, action.pageTitle, state.shop.id)
    }
}
