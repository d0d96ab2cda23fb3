/*
 * Emits a LoadPageWithError effect carrying the failed acceptance's URL and shop; any action other
 * than AcceptOfferFailure makes the cast throw ClassCastException.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction
import app.article.state.ShopEffect

internal suspend fun ShoppingWebViewBusinessLogic.loadPageWithErrorEffect(
    acceptOfferFailure: ShopAction
) {
    showEffect(
        ShopEffect.LoadPageWithError(
            articleUrl = (acceptOfferFailure as ShopAction.AcceptOfferFailure).articleUrl,
            shop = acceptOfferFailure.shop
        )
    )
}
