/*
 * Payment-options request body keyed by parameters; Gson writes the map as the "paymentParameters"
 * JSON object.
 */
package payments.api.dto

import api.result.ModelGroup

@ModelGroup("api/payments/v4/payment-options")
internal data class PaymentOptionsRequestWithParameters(
    @com.google.gson.annotations.SerializedName("paymentParameters") val paymentParameters: Map<String, String>
) : PaymentOptionsRequest()
