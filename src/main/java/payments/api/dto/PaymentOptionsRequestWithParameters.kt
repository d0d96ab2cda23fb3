package payments.api.dto

import api.result.ModelGroup

/**
 * Options request built from payment parameters, sent as string key-value pairs.
 */
@ModelGroup("api/payments/v4/payment-options")
internal data class PaymentOptionsRequestWithParameters(
    @g3.c_2("paymentParameters") val paymentParameters: Map<String, String>
) : PaymentOptionsRequest()
