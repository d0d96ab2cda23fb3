/*
 * Defines, as a sealed hierarchy, the closed set of inputs for the shop state code, so a when over
 * ShopAction can be exhaustive without an else branch. Singleton objects carry no data, while data
 * classes carry the article URL, Shop, page details, offer or Failure2 that a step needs.
 */
package app.article.state

import api.error.Failure2
import offer.model.OfferViewDataModel
import ru.quasano.money.shopping.domain.Shop

sealed class ShopAction {

    /**
     * A plain object would print as name@hash, so each singleton returns Class.toString instead,
     * giving a stable text such as "class app.article.state.ShopAction$Initial".
     */
    object Initial: ShopAction() {
        override fun toString() = javaClass.toString()
    }

    /**
     * Data classes generate equals, hashCode and toString from their constructor properties, so
     * two actions with equal fields compare equal.
     */
    data class OpenShop(val articleUrl: String, val shop: Shop) : ShopAction()
    /**
     * pageTitle may be null, while pageUrl is always required.
     */
    data class PageMatchesMask(val pageUrl: String, val pageTitle: String?) : ShopAction()
    data class UpdateBookmarkVisibility(val isVisible: Boolean, val pageUrl: String, val pageTitle: String?) : ShopAction()

    object OfferAccepted : ShopAction() {
        override fun toString() = javaClass.toString()
    }

    data class OfferLoaded(val offer: OfferViewDataModel) : ShopAction()
    data class FailedLoad(val failure: Failure2) : ShopAction()

    object Loading : ShopAction() {
        override fun toString() = javaClass.toString()
    }

    object RetryLoad: ShopAction() {
        override fun toString() = javaClass.toString()
    }

    object ShowError: ShopAction() {
        override fun toString() = javaClass.toString()
    }

    object OpenOffer: ShopAction() {
        override fun toString() = javaClass.toString()
    }

    object OfferReset : ShopAction() {
        override fun toString() = javaClass.toString()
    }

    object RefreshShop : ShopAction() {
        override fun toString() = javaClass.toString()
    }

    /**
     * cardId is nullable, so this action can also carry no card.
     */
    data class UpdateCardDetails(val cardId: String?) : ShopAction()

    data class GetShopById(val articleUrl: String, val shopId: String) : ShopAction()
    /**
     * Keeps articleUrl and shopId next to the failure, so a GetShopById with the same values can
     * be built from this action alone.
     */
    data class FailGetShopById(val failure: Failure2, val articleUrl: String, val shopId: String) : ShopAction()

    object OfferDeclined : ShopAction() {
        override fun toString(): String = javaClass.toString()
    }

    /**
     * Completion and failure carry identical fields and differ only by type.
     */
    data class AcceptOfferComplete(val articleUrl: String, val shop: Shop) : ShopAction()
    data class AcceptOfferFailure(val articleUrl: String, val shop: Shop) : ShopAction()

    object AddToBookmarkSuccess: ShopAction() {
        override fun toString() = javaClass.toString()
    }

    data class AddToBookmarkError(val failure: Failure2) : ShopAction()

    object ShopVisitRegistered: ShopAction() {
        override fun toString(): String = javaClass.toString()
    }
    data class ShopVisitRegisterFailed(val failure: Failure2) : ShopAction()

    object UnsupportedAction: ShopAction() {
        override fun toString(): String = javaClass.toString()
    }
}
