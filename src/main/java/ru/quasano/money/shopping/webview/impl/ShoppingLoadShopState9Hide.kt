/*
 * Emits the Hide effect through logic; it takes no state and returns no action.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

private class ShoppingLoadShopState9Hide(
    private val logic: ShoppingWebViewBusinessLogic,
) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.Hide)
    }
}
