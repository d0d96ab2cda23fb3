/*
 * Request body for creating a payment from a token, with an optional confirmation and optional
 * extra string key-value info.
 */
package payments.api.dto

import api.result.ModelGroup
import payments.api.request.ConfirmationRequest

@ModelGroup("api/payments/v4/payments")
data class PaymentRequest(
    @com.google.gson.annotations.SerializedName("paymentToken") val paymentToken: String,
    @com.google.gson.annotations.SerializedName("confirmation") val confirmation: ConfirmationRequest?,
    @com.google.gson.annotations.SerializedName("additionalInfo") val additionalInfo: Map<String, String>?
)
