/*
 * Results for the cards flow: initial, loading, retry, opening a card by id, or loaded card data.
 * The three objects print their simple class name, while the data classes keep their generated
 * toString.
 */
package priderel

import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity

sealed interface PrideRelResult {

    object Initial: PrideRelResult {
        override fun toString(): String = Initial::class.java.simpleName
    }

    object Loading: PrideRelResult {
        override fun toString(): String = Loading::class.java.simpleName
    }

    object Retry: PrideRelResult {
        override fun toString(): String = Retry::class.java.simpleName
    }

    data class OpenCardDetails(
        val cardId: String
    ): PrideRelResult

    data class SuccessGetPrideRel(
        val data: List<LoyaltyCardViewEntity>
    ): PrideRelResult
}
