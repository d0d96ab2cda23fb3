/*
 * Sealed set of messages for shop promos; its only case carries a failure.
 */
package shop.promo

import api.error.Failure2

sealed class ShopPromoMessage {
    data class FailMessage(val failure: Failure2) : ShopPromoMessage()
}
