package payments.api.dto

import api.result.ModelGroup
import payments.api.model.ConfirmationRequest

/**
 * Payment body; confirmation and additionalInfo may be null and then are omitted or null.
 */
@ModelGroup("api/payments/v4/payments")
internal data class PaymentRequest(
    @g3.c_2("paymentToken") val paymentToken: String,
    @g3.c_2("confirmation") val confirmation: ConfirmationRequest?,
    @g3.c_2("additionalInfo") val additionalInfo: Map<String, String>?
)
