/*
 * Passes the result of the scope's c() to logic.showState and returns the ShopAction it produces;
 * here the scope is typed to ArticleState.Content.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction
import ru.evtatia.sdk.march.f_2

private class ShoppingLoadShopState6Action(
    private val logic: ShoppingWebViewBusinessLogic,
    private val scope: f_2.a_2<ArticleState.Content, ShopAction>,
) {
    suspend operator fun invoke(): ShopAction {
        return logic.showState(scope.c())
    }
}
