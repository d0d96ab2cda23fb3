package ru.quasano.money.shopping.webview.impl

import ru.evtatia.sdk.march.f_2
import app.article.state.ArticleState
import app.article.state.ShopAction

/**
 * The output is typed to Idle, unlike the other show-state steps, which take Content.
 */
private class EmptyShopShowStateStep(private val logic: ShoppingWebViewBusinessLogic, private val output: f_2.a_2<ArticleState.Idle, ShopAction>) {
    // Shows the state carried by the reducer output.
    suspend operator fun invoke() = logic.showState(output.c())
}
