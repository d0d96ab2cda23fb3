package payment

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.PaymentMethodType

/**
 * Payment with a card whose details are sent in [data]; [isShouldLinkBankCard] asks to link the
 * card to the wallet after the payment.
 */
data class BankCardPaymentMethod(
    @SerializedName("paymentMethodType") override val type: PaymentMethodType,
    @SerializedName("bankCard") val data: BankCardData,
    @SerializedName("linkBankCard") val isShouldLinkBankCard: Boolean = false
) : PaymentMethodData()
