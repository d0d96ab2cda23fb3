/*
 * Lists the states a wallet screen can take as a sealed hierarchy: idle, a balance with an enabled
 * flag, card availability, a selected card, no card, and four card operation outcomes. Each
 * outcome carries a card number and a CardReference. isSameCard compares card numbers so that
 * numbers differing only in their middle can match.
 */
package wallet

import com.yandex.money.api.model.ExternalCard
import java.math.BigDecimal

/**
 * Disjoint set of class-like wallet states
 */
sealed class WalletState {
    object Idle : WalletState()

    class Balance(
            val balance: BigDecimal,
            val enabled: Boolean) : WalletState()

    class Loaded protected constructor() : WalletState() {
        var cardNumber = false
            private set
    }

    class CardsState(val hasCards: Boolean) : WalletState()

    class CardSelected(val card: ExternalCard) : WalletState()

    object NoCard : WalletState()

    /**
     * card based operation state
     */
    sealed class CardOperation(val cardNumber: String, val reference: CardReference) : WalletState() {

        class Success(cardNumber: String, reference: CardReference) : CardOperation(cardNumber, reference)

        class Failure(cardNumber: String, reference: CardReference) : CardOperation(cardNumber, reference)

        class Cancelled(cardNumber: String, reference: CardReference) : CardOperation(cardNumber, reference)

        class Pending(cardNumber: String, reference: CardReference) : CardOperation(cardNumber, reference)

    }

    companion object {
        /**
         * Equal numbers match; otherwise both must have the same length above 15
         * and share the first 6 and the last 4 characters.
         */
        @JvmStatic
        fun isSameCard(left: String?, right: String?): Boolean {
            // Two nulls are equal and match, while one null never does. For example,
            // "4111110000001234" and "4111119999991234" both have 16 characters and share "411111"
            // and "1234", so they match. Two different 15-character numbers never match.
            if (left != right) {
                if (left?.length != right?.length || left == null || right == null
                        || left.length <= 15 || right.length <= 15) {
                    return false
                }

                // Both lengths exceed 15 here, so taking 6 leading and 4 trailing characters stays
                // in range.
                val leftStart = left.subSequence(0, 6)
                val rightStart = right.subSequence(0, 6)
                if (!(leftStart === rightStart || leftStart == rightStart)) {
                    return false
                }

                val leftEnd = left.subSequence(left.length - 4, left.length)
                val rightEnd = right.subSequence(right.length - 4, right.length)
                if (!(leftEnd === rightEnd || leftEnd == rightEnd)) {
                    return false
                }
            }
            return true
        }
    }
}
