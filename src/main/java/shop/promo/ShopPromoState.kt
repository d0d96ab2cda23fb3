/*
 * Sealed actions for the shop promo flow: idle, a successful load with promos, a failed load, an
 * analytics event for a selected shop, and a failed parse of one promo item.
 */
package shop.promo

import api.error.Failure2
import app.shop.preview.ShopPromo

sealed class ShopPromoAction {

    object Idle : ShopPromoAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class LoadContentSuccess(val shopPromos: List<ShopPromo>) : ShopPromoAction()

    data class LoadContentError(val failure: Failure2) : ShopPromoAction()

    data class SendAnalyticsSelectingShop(val shopName: String, val shopId: String) : ShopPromoAction()

    data class ParseItemContentFail(val shopPromoId: String) : ShopPromoAction()
}
