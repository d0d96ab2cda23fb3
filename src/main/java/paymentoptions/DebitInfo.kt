package paymentoptions

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.LoyaltyProgramData
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * How a payment is debited: the loyalty bonuses spent, the amount taken from the wallet and the
 * amount credited to the recipient.
 */
data class DebitInfo(
    @SerializedName("loyaltyPrograms") val loyaltyPrograms: List<LoyaltyProgramData>,
    @SerializedName("debitAmount") val debitAmount: MonetaryAmount,
    @SerializedName("creditAmount") val creditAmount: MonetaryAmount
)
