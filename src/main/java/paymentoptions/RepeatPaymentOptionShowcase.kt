package paymentoptions

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.RepeatPaymentType

/**
 * Repeats a payment by opening the showcase form it was made from.
 */
data class RepeatPaymentOptionShowcase(
    @SerializedName("type") override val type: RepeatPaymentType?,
    @SerializedName("showcaseId") val showcaseId: String,
    @SerializedName("title") val title: String?
) : RepeatPaymentOption()
