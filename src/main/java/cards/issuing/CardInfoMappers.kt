package cards.issuing

import app.cards.presentation.toDeliveryInfoShortEntity
import app.cards.mapping.CardWithDelivery
import cards.mapping.toCard
import cards.mapping.toCardBrand
import cards.mapping.toCardStateType
import cards.mapping.toDeliveryInfoShortEntity
import cards.mapping.toDetailsCardType
import cards.mapping.toFreeChargeEntity
import cards.mapping.toMaskedNumber
import cards.model.Card2
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Builds the entity from a network card model. requireNotNull throws if the brand or type cannot
 * be mapped, so one unknown card fails the whole mapping.
 */
internal fun Card2.toCardInfoEntity() =
    CardInfoEntity(
        id = id,
        cardholderName = cardholder,
        maskedNumber = toMaskedNumber(),
        cardBrand = requireNotNull(toCardBrand()),
        expiryDate = expiryDate,
        prolongatedCloseDate = prolongatedCloseDate,
        type = requireNotNull(toDetailsCardType()),
        hasPin = hasPin,
        state = toCardStateType(),
        freeCharge = toFreeChargeEntity(),
        frontMediaImage = design.frontImage,
        smallFrontMediaImage = design.smallFrontImage,
        isGooglePayEnabled = false,
        hasMultiCurrencyPackage = hasMultiCurrencyPackage,
        noticeMessage = noticeMessages?.closeCard?.message,
        panFragment = panFragment.value,
        shortDeliveryInfo = deliveryInfo?.toDeliveryInfoShortEntity()
    )

/**
 * Same field mapping as toCardInfoEntity, but for a cached row. Delivery info is read from the row
 * rather than the card, and both mappers must be kept in step.
 */
internal fun CardWithDelivery.toCardInfoEntityFromDb(): CardInfoEntity {
    // The card is rebuilt from the cached row first, and all the card fields below come from it.
    val card = toCard()

    return CardInfoEntity(
        id = card.id,
        cardholderName = card.cardholder,
        maskedNumber = card.toMaskedNumber(),
        cardBrand = requireNotNull(card.toCardBrand()),
        expiryDate = card.expiryDate,
        prolongatedCloseDate = card.prolongatedCloseDate,
        type = requireNotNull(card.toDetailsCardType()),
        hasPin = card.hasPin,
        state = card.toCardStateType(),
        freeCharge = card.toFreeChargeEntity(),
        frontMediaImage = card.design.frontImage,
        smallFrontMediaImage = card.design.smallFrontImage,
        isGooglePayEnabled = false,
        hasMultiCurrencyPackage = card.hasMultiCurrencyPackage,
        noticeMessage = card.noticeMessages?.closeCard?.message,
        panFragment = card.panFragment.value,
        shortDeliveryInfo = shortDeliveryInfo?.toDeliveryInfoShortEntity()
    )
}
