package payment

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.InstrumentType
import ru.quasano.money.payments.api.model.PaymentMethodType

/**
 * Payment with a card linked to the wallet, identified by [id] and confirmed with its security code.
 */
data class ElsaRoPaymentMethod(
    @SerializedName("paymentMethodType") override val type: PaymentMethodType,
    @SerializedName("instrumentType") val instrumentType: InstrumentType,
    @SerializedName("id") val id: String,
    @SerializedName("cvv") val cvv: String
) : PaymentMethodData()
