/*
 * Emits the hide effect through the business logic, the same effect HideEffectStep sends.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

private class EmptyShopHideEffectStep(private val logic: ShoppingWebViewBusinessLogic) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.Hide)
    }
}
