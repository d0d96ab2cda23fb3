package cards.model

import com.google.gson.annotations.SerializedName

/**
 * Secure code (CVC, CVV or CVP) of a bank card as the cards API returns it.
 */
data class BankCardSecureCode(
    @SerializedName("secureCode")
    val secureCode: String
)
