/*
 * A buy and sell price pair read by Gson from "buy" and "sell", compared field by field.
 */
package currency.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Rate(
    @SerializedName("buy")
    val buy: BigDecimal,
    @SerializedName("sell")
    val sell: BigDecimal
) {
    override fun toString(): String {
        return "Rate(buy=$buy, sell=$sell)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Rate) return false

        // BigDecimal.equals checks scale, so a buy price of 2.5 is not equal to 2.50.
        if (buy != other.buy) return false
        if (sell != other.sell) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buy.hashCode()
        result = 31 * result + sell.hashCode()
        return result
    }
}
