/*
 * Emits a LoadPage effect built from the error state's article URL and shop, through the business
 * logic.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopEffect

internal class LoadArticlePage(
    private val logic: ShoppingWebViewBusinessLogic,
    private val error: ArticleState.Error
) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.LoadPage(error.articleUrl, error.shop))
    }
}
