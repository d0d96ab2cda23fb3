/*
 * Sends the Reload effect through the shared business logic each time it is invoked.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

internal class ReloadEffect(
    private val logic: ShoppingWebViewBusinessLogic
) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.Reload)
    }
}
