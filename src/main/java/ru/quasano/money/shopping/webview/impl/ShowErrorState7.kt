/*
 * For an Error state, passes scope.c() to showState and returns the action showState produces,
 * unchanged.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction
import ru.evtatia.sdk.march.f_2

internal suspend fun ShoppingWebViewBusinessLogic.showErrorState7(scope: f_2.a_2<ArticleState.Error, ShopAction>): ShopAction {
    return showState(scope.c())
}
