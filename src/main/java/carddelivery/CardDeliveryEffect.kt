package carddelivery

import api.error.Failure
import ru.quasano.money.cards.entity.CardOrderDetailsEntity

/**
 * One-off effects of the card delivery screen.
 */
sealed class CardDeliveryEffect {

    /**
     * The card is closed: the screen finishes and reports the number of the deleted card.
     */
    data class CardDeleted(val cardNumber: String) : CardDeliveryEffect()

    /**
     * The details of the card order are to be opened.
     */
    data class OpenOrderDetails(val orderDetails: CardOrderDetailsEntity) : CardDeliveryEffect()

    /**
     * An operation failed: the screen shows the message of the failure.
     */
    data class ShowMessage(val message: Failure) : CardDeliveryEffect()
}
