/*
 * Emits the Initialize effect through logic, taking no state and returning no action.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

private class ShoppingOfferAction3Initialize(
    private val logic: ShoppingWebViewBusinessLogic,
) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.Initialize)
    }
}
