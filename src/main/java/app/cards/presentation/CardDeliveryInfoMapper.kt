/*
 * Builds a delivery info entity from a card and its delivery info, with the card number masked;
 * the delivery stages button is visible only when the mapped delivery info has at least one step.
 */
package app.cards.presentation

import cards.mapping.toMaskedNumber
import cards.model.Card
import cards.model.DeliveryInfo
import ru.quasano.money.cards.entity.CardDeliveryInfoEntity

internal fun toCardDeliveryInfoEntity(card: Card, deliveryInfo: DeliveryInfo) = CardDeliveryInfoEntity(
    id = card.id,
    title = card.title,
    cardHolderName = card.cardholder,
    cardNumber = card.toMaskedNumber(),
    frontImage = card.design.frontImage,
    deliveryInfo = deliveryInfo.toDeliveryInfoEntity(),
    deliveryStagesButtonVisibility = deliveryInfo.toDeliveryInfoEntity().steps.isNotEmpty()
)
