/*
 * Lists the actions of the shop info flow: opening it for a Shop, dismissing, going back, or
 * reporting a failure.
 */
package shop.state

import ru.quasano.money.shopping.domain.Shop

sealed class ShopInfoAction {

    data class OpenShopInfo(val shop: Shop) : ShopInfoAction()

    object Dismiss : ShopInfoAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    object Back : ShopInfoAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    /**
     * toString prints only the class name, leaving the wrapped failure out.
     */
    data class Failure(val failure: api.error.Failure) : ShopInfoAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
