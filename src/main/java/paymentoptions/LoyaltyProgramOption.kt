package paymentoptions

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.LoyaltyProgramOptionAvailability
import ru.quasano.money.payments.api.model.LoyaltyProgramType
import java.math.BigDecimal

/**
 * Bonuses of one loyalty program: the amount available now and the bounds that may be spent in one
 * payment.
 */
data class LoyaltyProgramOption(
    @SerializedName("type") val type: LoyaltyProgramType,
    @SerializedName("availability") val availability: LoyaltyProgramOptionAvailability,
    @SerializedName("amount") val amount: BigDecimal?,
    @SerializedName("minAmount") val minAmount: BigDecimal?,
    @SerializedName("maxAmount") val maxAmount: BigDecimal?
)
