package payment

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.InstrumentType
import ru.quasano.money.payments.api.model.LoyaltyProgramData
import ru.quasano.money.payments.api.model.PaymentMethodType

/**
 * Payment from the wallet balance, optionally spending loyalty bonuses; [savePaymentOption] is
 * null unless the payer may choose to save the method.
 */
data class WalletPaymentMethod(
    @SerializedName("paymentMethodType") override val type: PaymentMethodType,
    @SerializedName("instrumentType") val instrumentType: InstrumentType,
    @SerializedName("loyaltyProgramData") val loyaltyProgramData: LoyaltyProgramData?,
    @SerializedName("savePaymentMethod") val savePaymentOption: Boolean?
) : PaymentMethodData()
