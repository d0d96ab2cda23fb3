/*
 * With a scope typed to ArticleState.Error, hands scope.c() to showState and returns the action
 * that call yields.
 */
package ru.quasano.money.shopping.webview.impl

import ru.evtatia.sdk.march.f_2
import app.article.state.ArticleState
import app.article.state.ShopAction

internal class ReduceErrorState11(
    private val logic: ShoppingWebViewBusinessLogic,
    private val scope: f_2.a_2<ArticleState.Error, ShopAction>
) {
    suspend operator fun invoke(): ShopAction = logic.showState(scope.c())
}
