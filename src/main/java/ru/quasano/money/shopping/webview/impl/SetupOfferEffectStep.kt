/*
 * Shows a SetupOffer effect built from the offer carried by the given action.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction
import app.article.state.ShopEffect

private class SetupOfferEffectStep(private val logic: ShoppingWebViewBusinessLogic, private val action: ShopAction) {
    suspend operator fun invoke() {
        // Any action other than OfferLoaded makes this cast throw.
        logic.showEffect(
            ShopEffect.SetupOffer((action as ShopAction.OfferLoaded).offer)
        )
    }
}
