package payments.api.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.ConfirmationType

/**
 * Confirmation a payment still needs; for a redirect the payer is sent to [url].
 */
data class Confirmation(
    @SerializedName("type") val type: ConfirmationType?,
    @SerializedName("confirmationUrl") val url: String
)
