/*
 * Serializable value holding an order number, net sum, pattern id and string payment parameters.
 */
package ru.quasano.sdk.fines.domain.unauthpayments

import java.io.Serializable
import java.math.BigDecimal

data class ExternalPaymentRequestParams(
    val orderNumber: String,
    val netSum: BigDecimal,
    val patternId: String,
    val paymentParams: Map<String, String>
) : Serializable
