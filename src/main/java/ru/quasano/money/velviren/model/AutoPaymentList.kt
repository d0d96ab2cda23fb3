package ru.quasano.money.velviren.model

/**
 * Auto payments found for an operation: threshold ones first, then pre-approved ones, as the
 * repositories build it.
 */
data class AutoPaymentList(
    val velviRen: List<AutoPayment>
)
