package payments.api.request

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.ConfirmationType

/**
 * Confirmation the payer chose for a payment, sent with the payment request.
 */
data class ConfirmationRequest(
    @SerializedName("type") val type: ConfirmationType
)
