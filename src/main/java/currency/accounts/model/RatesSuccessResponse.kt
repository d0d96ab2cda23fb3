/*
 * Success branch of RatesResponse holding the list of ExchangeRate objects that Gson deserializes.
 */
package currency.accounts.model

import com.google.gson.annotations.SerializedName
import currency.account.model.ExchangeRate

/**
 * Информация по курсам валют
 */
class RatesSuccessResponse protected constructor() : RatesResponse() {

    @SerializedName("rates")
    lateinit var rates: List<ExchangeRate>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatesSuccessResponse) return false

        // List equality checks element by element in order, so the same rates in a different order
        // make two responses unequal.
        if (rates != other.rates) return false

        return true
    }

    override fun hashCode(): Int {
        return rates.hashCode()
    }

    override fun toString(): String {
        return "RatesSuccessResponse(rates=$rates)"
    }
}
