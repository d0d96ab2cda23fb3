/*
 * Successful payment result: the JSON "id" field maps to paymentId, and status, cancellation
 * details, confirmation and returnUrl are all nullable.
 */
package payments.api.dto

import payments.api.model.CancellationDetails
import payments.api.model.Confirmation
import ru.quasano.money.payments.api.model.PaymentStatus

/**
 * Every field but paymentId may be absent, so callers must null-check them before use.
 */
data class PaymentSuccessResponse(
    @com.google.gson.annotations.SerializedName("id") val paymentId: String,
    @com.google.gson.annotations.SerializedName("status") val status: PaymentStatus?,
    @com.google.gson.annotations.SerializedName("cancellationDetails") val cancellationDetails: CancellationDetails?,
    @com.google.gson.annotations.SerializedName("confirmation") val confirmation: Confirmation?,
    @com.google.gson.annotations.SerializedName("returnUrl") val returnUrl: String?
) : PaymentResponse()
