/*
 * Repeat result for the mobile path when no amount-editable option came back, keeping the
 * operation's parameters and the server's repeat data.
 */
package app.operation.params

import paymentoptions.RepeatPaymentOption

data class RepeatMobileOperationParams(
    val paymentParameters: Map<String, String>,
    val repeatPaymentOptions: List<RepeatPaymentOption>?,
    val repeatPaymentParams: Map<String, String>?
) : RepeatOperationParams()
