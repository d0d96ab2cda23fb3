/*
 * Emits the hide effect through the business logic whenever this step runs.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

private class HideEffectStep(private val logic: ShoppingWebViewBusinessLogic) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.Hide)
    }
}
