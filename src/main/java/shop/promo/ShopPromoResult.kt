/*
 * Sealed outcome of loading shop promos: empty, a failure, or the list of promos to show.
 */
package shop.promo

import api.error.Failure2
import app.shop.preview.ShopPromo

sealed class ShopPromoResult {

    object Empty : ShopPromoResult() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Error(val failure: Failure2) : ShopPromoResult()

    data class Content(val shopPromos: List<ShopPromo>) : ShopPromoResult()
}
