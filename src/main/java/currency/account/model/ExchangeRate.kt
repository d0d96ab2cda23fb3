/*
 * An exchange rate is a target currency paired with a buy/sell Rate, both filled in by Gson. Gson
 * reads the currency through CurrencyTypeAdapter. The setters are private, so the fields are only
 * set by deserialization. Reading either field before it is set throws
 * UninitializedPropertyAccessException.
 */
package currency.account.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

class ExchangeRate {
    @SerializedName("target")
    @JsonAdapter(CurrencyTypeAdapter::class)
    lateinit var target: YmCurrency
        private set
    @SerializedName("rate")
    lateinit var rate: Rate
        private set

    override fun toString(): String {
        return "ExchangeRate(target=$target, rate=$rate)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExchangeRate) return false

        if (target != other.target) return false
        if (rate != other.rate) return false

        return true
    }

    /**
     * Like toString and equals, this throws if either lateinit field was never set by the JSON.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }
}
