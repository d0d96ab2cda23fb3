/*
 * Copies every LoyaltyCard property one to one into LoyaltyCardExtendedEntity by named argument,
 * with no defaults or conversion, so nulls pass straight through. A property added to the card
 * reaches the entity only if it is also added here.
 */
package cards.unknown

import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity

internal fun LoyaltyCard.toExtendedEntity(): LoyaltyCardExtendedEntity {
    return LoyaltyCardExtendedEntity(
        id = id,
        title = title,
        merchantTitle = merchantTitle,
        issued = issued,
        cover = cover,
        barcodeBinary = barcodeBinary,
        barcodeType = barcodeType,
        description = description,
        expiry = expiry,
        slug = slug,
        customerServicePhone = customerServicePhone,
        termsLink = termsLink,
        userPhotoFront = userPhotoFront,
        userPhotoBack = userPhotoBack,
        balance = balance,
        discount = discount,
        number = number,
        barcodeContent = barcodeContent
    )
}
