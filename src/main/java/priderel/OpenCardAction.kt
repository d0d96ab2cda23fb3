/*
 * One-off effects: cancel, dismiss, or open the details of a card by id. The objects print only
 * their class name.
 */
package priderel

sealed interface PrideRelEffect {

    object Cancel: PrideRelEffect {
        override fun toString(): String = Cancel::class.java.simpleName
    }

    object Dismiss: PrideRelEffect {
        override fun toString(): String = Dismiss::class.java.simpleName
    }

    data class OpenCardDetails(
        val cardId: String
    ): PrideRelEffect
}
