package paymentoptions

import com.google.gson.annotations.SerializedName

/**
 * Masked number of a linked card: the visible first and last digits and the full number length.
 */
data class BankCardNumber(
    @SerializedName("prefix") val prefix: String,
    @SerializedName("suffix") val suffix: String,
    @SerializedName("length") val length: Int
)
