/*
 * Loads an offer for the shop recorded in an error state and returns the interactor's resulting
 * action.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction

internal class LoadOfferFromError(
    private val logic: ShoppingWebViewBusinessLogic,
    private val error: ArticleState.Error,
) {
    suspend operator fun invoke(): ShopAction = logic.interactor.loadOffer(error.shop)
}
