package payment

import com.google.gson.annotations.SerializedName

/**
 * Card details entered by the user: number, expiry year and two-digit month, security code and
 * holder name.
 */
data class BankCardData(
    @SerializedName("pan") val pan: String,
    @SerializedName("year") val year: String,
    @SerializedName("month") val month: String,
    @SerializedName("cvv") val cvv: String,
    @SerializedName("cardHolder") val cardHolder: String?
)
