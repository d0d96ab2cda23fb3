package cardorder.flow

import api.error.Failure2

/**
 * One-off effects of the card order details screen.
 */
sealed class CardOrderDetailsDependencies {

    /**
     * The card is closed: the screen finishes and reports the number of the closed card.
     */
    data class CardNumberLoaded(val cardNumber: String) : CardOrderDetailsDependencies()

    /**
     * Closing the card failed with [failure].
     */
    data class CardOrderError(val failure: Failure2) : CardOrderDetailsDependencies()
}
