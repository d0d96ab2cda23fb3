/*
 * Payment-options request body that identifies the payment by a single paymentUrl string.
 */
package payments.api.dto

import api.result.ModelGroup

@ModelGroup("api/payments/v4/payment-options")
internal data class PaymentOptionsRequestWithPaymentUrl(
    @com.google.gson.annotations.SerializedName("paymentUrl") val paymentUrl: String
) : PaymentOptionsRequest()
