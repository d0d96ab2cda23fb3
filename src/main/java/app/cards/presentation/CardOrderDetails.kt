/*
 * Turns a card delivery info entity into the order details for that card, copying its id, number,
 * title and holder, plus the recipient fields.
 */
package app.cards.presentation

import ru.quasano.money.cards.entity.CardDeliveryInfoEntity
import ru.quasano.money.cards.entity.CardOrderDetailsEntity
import ru.quasano.money.cards.entity.CourierServiceDeliveryInformationEntity
import ru.quasano.money.cards.entity.DeliveryType
import ru.quasano.money.cards.entity.RussianPostAbroadDeliveryInformationEntity
import ru.quasano.money.cards.entity.RussianPostLocalDeliveryInformationEntity

internal fun CardDeliveryInfoEntity.toCardOrderDetails(): CardOrderDetailsEntity {
    // The delivery type follows the concrete subtype of deliveryInfo; the when needs no else
    // branch because these three subtypes cover every case of the sealed type.
    return CardOrderDetailsEntity(
        cardId = id,
        cardNumber = cardNumber,
        type = when (deliveryInfo) {
            is RussianPostLocalDeliveryInformationEntity -> DeliveryType.RUSSIAN_POST_LOCAL
            is RussianPostAbroadDeliveryInformationEntity -> DeliveryType.RUSSIAN_POST_ABROAD
            is CourierServiceDeliveryInformationEntity -> DeliveryType.COURIER_SERVICE
        },
        cardTitle = title,
        recipientName = deliveryInfo.recipientName,
        deliveryAddress = deliveryInfo.deliveryAddress,
        // the first delivery step carries the expected date
        orderDate = deliveryInfo.steps.getOrNull(0)?.date,
        cardHolderName = cardHolderName,
        postOfficeAddress = if (deliveryInfo is RussianPostLocalDeliveryInformationEntity) {
            // Only local Russian Post delivery carries a post office address, reached here through
            // a smart cast; every other delivery type gets null.
            deliveryInfo.postOfficeAddress
        } else {
            null
        }
    )
}
