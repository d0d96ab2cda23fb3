/*
 * These are events for the shop screen: open shop info, show a failure, or dismissed. Dismissed
 * prints its simple class name.
 */
package shop.state2

import api.error.Failure2
import ru.quasano.money.shopping.domain.Shop

sealed class ShopEffect {

    data class OpenShopInfo(val shop: Shop) : ShopEffect()

    data class ShowFailure(val failure: Failure2) : ShopEffect()

    object Dismissed : ShopEffect() {
        override fun toString() = this::class.java.simpleName
    }

}
