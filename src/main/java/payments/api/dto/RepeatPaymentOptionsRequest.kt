package payments.api.dto

/**
 * All three identifiers are nullable, so callers decide which one identifies the payment to
 * repeat.
 */
@api.result.ModelAlias("api/payments/v4/repeat-payment-options")
internal data class RepeatPaymentOptionsRequest(

        @g3.c_2("historyRecordId")
        val historyRecordId: String?,

        @g3.c_2("paymentId")
        val paymentId: String?,

        @g3.c_2("repeatToken")
        val repeatToken: String?
)
