/*
 * Asks the interactor to load an offer for the shop held by the LoadShop state and returns that
 * ShopAction.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction

private class ShoppingLoadShopState7OpenShop(
    private val logic: ShoppingWebViewBusinessLogic,
    private val state: ArticleState.LoadShop,
) {
    suspend operator fun invoke(): ShopAction {
        return logic.interactor.loadOffer(state.shop)
    }
}
