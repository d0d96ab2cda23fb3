package payments.api.dto

import api.result.ModelGroup

/**
 * Options request that identifies the payment by its URL alone.
 */
@ModelGroup("api/payments/v4/payment-options")
internal data class PaymentOptionsRequestWithPaymentUrl(
    @g3.c_2("paymentUrl") val paymentUrl: String
) : PaymentOptionsRequest()
