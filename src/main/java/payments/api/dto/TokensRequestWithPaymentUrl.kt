package payments.api.dto

import payments.api.entity.PaymentMethodData

/**
 * Tokens request variant that identifies the payment by a non-null paymentUrl instead of
 * parameters.
 */
@api.result.ModelGroup("api/payments/v4/tokens")
internal data class TokensRequestWithPaymentUrl(
        @g3.c_2("paymentMethodData") val paymentMethodData: PaymentMethodData,
        @g3.c_2("paymentUrl") val paymentUrl: String,
        @g3.c_2("tmxSessionId") val tmxSessionId: String?
) : TokensRequest()
