/*
 * Tokens request that describes the payment with a map of string parameters next to the payment
 * method data.
 */
package payments.api.dto

import payment.PaymentMethodData

/**
 * Carries the same ModelGroup value as TokensRequestWithPaymentUrl; tmxSessionId may be null.
 */
@api.result.ModelGroup("api/payments/v4/tokens")
internal data class TokensRequestWithParameters(
        @com.google.gson.annotations.SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData,
        @com.google.gson.annotations.SerializedName("paymentParameters") val paymentParameters: Map<String, String>,
        @com.google.gson.annotations.SerializedName("tmxSessionId") val tmxSessionId: String?
) : TokensRequest()
