package app.cards.state

import ru.quasano.money.cards.entity.CardDeliveryInfoEntity
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * What the card details screen shows for a card: its details, or the delivery of a card that is still on its way.
 */
sealed class CardDetailsContent {

    /**
     * A card in use: its details screen shows [cardInfo].
     */
    data class Info(val cardInfo: CardInfoEntity) : CardDetailsContent()

    /**
     * An issued card not delivered yet: its delivery screen shows [deliveryInfo].
     */
    data class Delivery(val deliveryInfo: CardDeliveryInfoEntity) : CardDetailsContent()
}
