package payments.api.dto

import payments.api.entity.PaymentMethodData

/**
 * Tokens request variant that describes the payment with a string parameter map instead of a URL.
 */
@api.result.ModelGroup("api/payments/v4/tokens")
internal data class TokensRequestWithParameters(
        @g3.c_2("paymentMethodData") val paymentMethodData: PaymentMethodData,
        @g3.c_2("paymentParameters") val paymentParameters: Map<String, String>,
        @g3.c_2("tmxSessionId") val tmxSessionId: String?
) : TokensRequest()
