/*
 * Sends the Hide effect through the shared business logic when invoked.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

internal class HideEffect(
    private val logic: ShoppingWebViewBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.Hide)
    }
}
