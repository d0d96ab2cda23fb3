/*
 * Pairs the loaded payment options with the tmxSessionId string returned alongside them.
 */
package payment.options.profiling

import paymentoptions.PaymentOption

data class PaymentOptionsRepositoryResponse(
    val paymentOptions: List<PaymentOption>,
    val tmxSessionId: String
)
