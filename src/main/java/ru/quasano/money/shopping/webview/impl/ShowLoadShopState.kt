/*
 * For the LoadShop state, hands the value from scope.c() to showState and returns the action
 * showState produces.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction
import ru.evtatia.sdk.march.f_2

internal suspend fun ShoppingWebViewBusinessLogic.showLoadShopState(
    scope: f_2.a_2<ArticleState.LoadShop, ShopAction>
): ShopAction {
    return showState(scope.c())
}
