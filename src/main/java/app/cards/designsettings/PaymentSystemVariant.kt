/*
 * A payment system entry under one design, flagged by whether that pairing exists.
 */
package app.cards.designsettings

import ru.quasano.money.cards.api.model.PaymentSystemType

data class PaymentSystemVariant(
    val paymentSystem: PaymentSystemType,
    val isAvailable: Boolean,
    val logoImageUrl: String,
    val order: Int,
)
