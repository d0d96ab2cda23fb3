package payments.api.dto

import payments.api.model.CancellationDetails
import payments.api.model.Confirmation
import ru.quasano.money.payments.api.model.PaymentStatus

/**
 * The JSON field id maps to paymentId; all fields except the id are nullable.
 */
internal data class PaymentSuccessResponse(
    @g3.c_2("id") val paymentId: String,
    @g3.c_2("status") val status: PaymentStatus?,
    @g3.c_2("cancellationDetails") val cancellationDetails: CancellationDetails?,
    @g3.c_2("confirmation") val confirmation: Confirmation?,
    @g3.c_2("returnUrl") val returnUrl: String?
) : PaymentResponse()
