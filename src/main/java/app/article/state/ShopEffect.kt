/*
 * Defines, as a sealed hierarchy, the outcomes the shop state code can emit. Argument-free cases
 * are singletons, and the rest carry a page, offer, card parameters or Failure2.
 */
package app.article.state

import api.error.Failure2
import offer.model.OfferCardParams
import offer.model.OfferViewDataModel
import ru.quasano.money.shopping.domain.Shop

sealed class ShopEffect {

    /**
     * Singletons print via Class.toString rather than name@hash, keeping log output stable.
     */
    object Hide: ShopEffect() {
        override fun toString() = javaClass.toString()
    }

    object Initialize : ShopEffect() {
        override fun toString(): String = javaClass.toString()
    }

    object Retry : ShopEffect() {
        override fun toString(): String = javaClass.toString()
    }

    object Dismiss : ShopEffect() {
        override fun toString(): String = javaClass.toString()
    }

    /**
     * LoadPage and LoadPageWithError hold the same fields, so only the type tells whether the page
     * is loaded with an error.
     */
    data class LoadPage(val articleUrl: String, val shop: Shop) : ShopEffect()
    data class LoadPageWithError(val articleUrl: String, val shop: Shop) : ShopEffect()

    object Reload : ShopEffect() {
        override fun toString(): String = javaClass.toString()
    }

    data class ShowCardDetails(val cardParams: OfferCardParams) : ShopEffect()
    data class ShowOfferDetails(val offerId: String) : ShopEffect()

    object Idle: ShopEffect() {
        override fun toString(): String = javaClass.toString()
    }

    data class SetupOffer(val offer: OfferViewDataModel) : ShopEffect()
    /**
     * Passes the bookmark failure on unchanged for the receiver to present.
     */
    data class FailToAddToBookmark(val failure: Failure2) : ShopEffect()
}
