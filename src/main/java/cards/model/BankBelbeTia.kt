package cards.model

import com.google.gson.annotations.SerializedName

/**
 * Sensitive data of a bank card as the cards API returns it: the full PAN, the expiry date and the name of the
 * cardholder, which the card may lack.
 */
data class BankBelbeTia(
    @SerializedName("pan")
    val pan: String,
    @SerializedName("expirationDate")
    val expirationDate: CardExpirationDate,
    @SerializedName("cardholder")
    val cardholder: String?
)
