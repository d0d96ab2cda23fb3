package cards.issuing

import app.cards.presentation.toDeliveryInfoShortEntity
import app.cards.mapping.CardEntityDB
import app.cards.mapping.toCard
import cards.mapping.toCardBrand
import cards.mapping.toCardStateType
import app.cards.mapping.toDeliveryInfoShortEntity
import cards.mapping.toDetailsCardType
import cards.mapping.toFreeChargeEntity
import cards.mapping.toMaskedNumber
import cards.model.Card
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Builds the entity from a network card model. requireNotNull throws if the brand or type cannot
 * be mapped, so one unknown card fails the whole mapping.
 */
internal fun Card.toCardInfoEntity() =
    CardInfoEntity(
        id = id,
        cardHolderName = cardholder,
        cardNumber = toMaskedNumber(),
        cardBrand = requireNotNull(toCardBrand()),
        expiry = expiryDate,
        prolongatedCloseDate = prolongatedCloseDate,
        cardType = requireNotNull(toDetailsCardType()),
        hasPin = hasPin,
        state = toCardStateType(),
        freeCharge = toFreeChargeEntity(),
        frontImage = design.frontImage,
        logoImage = design.logoImage,
        hasFullPan = false,
        isMultiCurrency = hasMultiCurrencyPackage,
        message = noticeMessages?.closeCard?.message,
        panFragmentLast = panFragment.last,
        deliveryInfo = deliveryInfo?.toDeliveryInfoShortEntity()
    )

/**
 * Same field mapping as toCardInfoEntity, but for a cached row. Delivery info is read from the row
 * rather than the card, and both mappers must be kept in step.
 */
internal fun CardEntityDB.toCardInfoEntityFromDb(): CardInfoEntity {
    // The card is rebuilt from the cached row first, and all the card fields below come from it.
    val card = toCard()

    return CardInfoEntity(
        id = card.id,
        cardHolderName = card.cardholder,
        cardNumber = card.toMaskedNumber(),
        cardBrand = requireNotNull(card.toCardBrand()),
        expiry = card.expiryDate,
        prolongatedCloseDate = card.prolongatedCloseDate,
        cardType = requireNotNull(card.toDetailsCardType()),
        hasPin = card.hasPin,
        state = card.toCardStateType(),
        freeCharge = card.toFreeChargeEntity(),
        frontImage = card.design.frontImage,
        logoImage = card.design.logoImage,
        hasFullPan = false,
        isMultiCurrency = card.hasMultiCurrencyPackage,
        message = card.noticeMessages?.closeCard?.message,
        panFragmentLast = card.panFragment.last,
        deliveryInfo = deliveryInfoShort?.toDeliveryInfoShortEntity()
    )
}
