/*
 * Emits a ShowCardDetails effect carrying the current offer's card parameters; the cast throws
 * ClassCastException unless the offer is ShowCardOfferViewData, and then no effect is sent.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopEffect
import offer.model.ShowCardOfferViewData

private class ShoppingOfferAction2ShowCard(
    private val logic: ShoppingWebViewBusinessLogic,
    private val state: ArticleState.Content,
) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.ShowCardDetails((state.offer as ShowCardOfferViewData).cardParams))
    }
}
