/*
 * Emits a SetupOffer effect carrying the loaded offer; the action must be OfferLoaded, or the cast
 * throws ClassCastException.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction
import app.article.state.ShopEffect

internal suspend fun ShoppingWebViewBusinessLogic.setupOffer(
    offerLoaded: ShopAction
) {
    showEffect(
        ShopEffect.SetupOffer(
            offer = (offerLoaded as ShopAction.OfferLoaded).offer
        )
    )
}
