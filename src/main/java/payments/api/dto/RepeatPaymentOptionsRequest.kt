/*
 * Request body for repeat payment options; all three identifiers are nullable, and Gson by default
 * leaves out any null field when it writes the body.
 */
package payments.api.dto

@api.result.ModelAlias("api/payments/v4/repeat-payment-options")
data class RepeatPaymentOptionsRequest(

        @com.google.gson.annotations.SerializedName("historyRecordId")
        val historyRecordId: String?,

        @com.google.gson.annotations.SerializedName("paymentId")
        val paymentId: String?,

        @com.google.gson.annotations.SerializedName("repeatToken")
        val repeatToken: String?
)
