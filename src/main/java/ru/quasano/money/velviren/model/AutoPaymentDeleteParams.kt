/*
 * Identifies an auto payment to delete, along with its type.
 */
package ru.quasano.money.velviren.model

import ru.quasano.money.velviren.methods.AutoPaymentType

data class AutoPaymentDeleteParams(
    val autopaymentId: String,
    val type: AutoPaymentType
)
