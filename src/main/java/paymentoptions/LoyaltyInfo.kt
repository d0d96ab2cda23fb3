package paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * Loyalty programs whose bonuses can be spent with a wallet option.
 */
data class LoyaltyInfo(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("options") val options: List<LoyaltyProgramOption>
)
