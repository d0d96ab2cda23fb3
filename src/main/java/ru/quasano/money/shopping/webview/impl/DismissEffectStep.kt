/*
 * Sends the dismiss effect through the business logic each time this step is invoked.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

private class DismissEffectStep(private val logic: ShoppingWebViewBusinessLogic) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.Dismiss)
    }
}
