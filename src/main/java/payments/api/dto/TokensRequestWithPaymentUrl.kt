/*
 * Tokens request that identifies the payment by one paymentUrl string instead of a parameter map;
 * tmxSessionId stays nullable, as in the parameter form.
 */
package payments.api.dto

import payment.PaymentMethodData

@api.result.ModelGroup("api/payments/v4/tokens")
internal data class TokensRequestWithPaymentUrl(
        @com.google.gson.annotations.SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData,
        @com.google.gson.annotations.SerializedName("paymentUrl") val paymentUrl: String,
        @com.google.gson.annotations.SerializedName("tmxSessionId") val tmxSessionId: String?
) : TokensRequest()
