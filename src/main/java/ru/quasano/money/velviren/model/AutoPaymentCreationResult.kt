/*
 * Holds the identifier given to a newly created auto payment.
 */
package ru.quasano.money.velviren.model

data class AutoPaymentCreationResult(
    val autoPaymentId: String
)
