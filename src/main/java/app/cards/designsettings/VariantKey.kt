/*
 * Map key pairing a design code with a payment system.
 */
package app.cards.designsettings

import ru.quasano.money.cards.api.model.PaymentSystemType

data class VariantKey(
    val designCode: String,
    val paymentSystem: PaymentSystemType,
)
