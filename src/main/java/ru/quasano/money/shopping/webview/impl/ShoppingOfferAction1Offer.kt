/*
 * Emits a ShowOfferDetails effect for the shop's offerId; requireNotNull throws
 * IllegalArgumentException when that id is null, so no effect is sent then.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopEffect

private class ShoppingOfferAction1Offer(
    private val logic: ShoppingWebViewBusinessLogic,
    private val state: ArticleState.Content,
) {
    suspend operator fun invoke() {
        logic.showEffect(ShopEffect.ShowOfferDetails(requireNotNull(state.shop.offerId)))
    }
}
