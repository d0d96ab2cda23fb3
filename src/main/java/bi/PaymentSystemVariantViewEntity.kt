/*
 * One payment-system choice, with image URL and separate availability and selection flags.
 */
package bi

import app.cards.designsettings.PaymentSystemVariant

data class PaymentSystemVariantViewEntity(
    val id: String,
    val variant: PaymentSystemVariant,
    val imageUrl: String,
    val isAvailable: Boolean,
    val isSelected: Boolean
)
