/*
 * Sealed set of one-shot effects for the cards flow: close, hide or dismiss, show an error, or
 * navigate to card details, currency promos or the currency payment screen by id or URL.
 */
package app.cards.actions

import api.error.Failure

sealed class CardsEffect {

    override fun toString(): String {
        return this::class.java.simpleName!!
    }

    object Close : CardsEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    object Hide : CardsEffect()

    object Dismiss : CardsEffect()

    data class ShowError(
        val failure: Failure
    ) : CardsEffect()

    data class ShowCardDetails(
        val cardId: String
    ) : CardsEffect()

    data class ShowCurrencyPackagePromo(
        val url: String
    ) : CardsEffect()

    data class ShowCurrencyPackagePromoExternal(
        val url: String
    ) : CardsEffect()

    data class OpenCurrencyPaymentScreen(
        val url: String
    ) : CardsEffect()
}
