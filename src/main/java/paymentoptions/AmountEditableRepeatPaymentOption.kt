package paymentoptions

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.RepeatPaymentType

/**
 * Repeats a payment with its saved parameters; [amountEditable] tells whether the amount may be
 * changed.
 */
data class AmountEditableRepeatPaymentOption(
    @SerializedName("type") override val type: RepeatPaymentType?,
    @SerializedName("amountEditable") val amountEditable: Boolean
) : RepeatPaymentOption()
