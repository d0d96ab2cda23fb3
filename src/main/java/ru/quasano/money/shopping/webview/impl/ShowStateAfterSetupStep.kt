package ru.quasano.money.shopping.webview.impl

import ru.evtatia.sdk.march.f_2
import app.article.state.ArticleState
import app.article.state.ShopAction

/**
 * Each invoke calls showState again, so invoking twice shows the same state twice.
 */
private class ShowStateAfterSetupStep(private val logic: ShoppingWebViewBusinessLogic, private val output: f_2.a_2<ArticleState.Content, ShopAction>) {
    // Shows the state carried by the reducer output.
    suspend operator fun invoke() = logic.showState(output.c())
}
