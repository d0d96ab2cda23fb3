/*
 * Asks the interactor for the shop, using the empty-shop state's article URL and shop id.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState

private class OpenArticleInShopStep(private val logic: ShoppingWebViewBusinessLogic, private val state: ArticleState.EmptyShop) {
    suspend operator fun invoke() = logic.interactor.getShop(state.articleUrl, state.shopId)
}
