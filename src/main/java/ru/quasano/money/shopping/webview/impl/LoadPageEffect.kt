/*
 * Turns a completed offer acceptance into a LoadPage effect; the action must be
 * AcceptOfferComplete, or the cast throws ClassCastException.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction
import app.article.state.ShopEffect

internal suspend fun ShoppingWebViewBusinessLogic.loadPageEffect(
    acceptOfferComplete: ShopAction
) {
    showEffect(
        ShopEffect.LoadPage(
            articleUrl = (acceptOfferComplete as ShopAction.AcceptOfferComplete).articleUrl,
            shop = acceptOfferComplete.shop
        )
    )
}
