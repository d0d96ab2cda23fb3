/*
 * Success response holding an amount and a Currency under the JSON keys amount and currency, with
 * value equality written by hand.
 */
package garterel

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Currency

class ActivateMoneyPinSuccessResponse(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("currency") val currency: Currency
) : ActivatePinSuccessResponse() {
    /**
     * Equal only when amount and currency both match; BigDecimal equals also compares scale, so
     * 1.0 and 1.00 differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivateMoneyPinSuccessResponse) return false

        if (amount != other.amount) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        // Combines both fields with the multiplier 31, consistent with equals.
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivateMoneyPinSuccessResponse(amount=$amount, currency=$currency)"
    }
}
