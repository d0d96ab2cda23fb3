package ru.quasano.money.shopping.webview.impl

import ru.evtatia.sdk.march.f_2
import app.article.state.ArticleState
import app.article.state.ShopAction

/**
 * Same as the Error reducers, but the scope here is typed to ArticleState.Content.
 */
internal class ReduceContentState2(
    private val logic: ShoppingWebViewBusinessLogic,
    private val scope: f_2.a_2<ArticleState.Content, ShopAction>,
) {
    suspend operator fun invoke(): ShopAction = logic.showState(scope.c())
}
