/*
 * Carries the amount, currency, card and payment-day settings used when creating or updating an
 * auto payment.
 */
package ru.quasano.money.velviren.model

import java.math.BigDecimal
import ru.quasano.money.core.model.Currency

data class AutoPaymentParams(
    val id: String,
    val amount: BigDecimal,
    val currency: Currency,
    val allowLinkedBankCards: Boolean,
    val paymentDayOfMonth: Int
)
