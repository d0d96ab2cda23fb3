/*
 * Success branch of AccountOpeningResponse describing an opened account by id, currency and
 * balance. Gson fills all three through the protected constructor.
 */
package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

class AccountOpeningSuccessResponse protected constructor(): AccountOpeningResponse() {

    /**
     * This field is private and has no getter, so outside code sees id only through equals,
     * hashCode and toString.
     */
    @SerializedName("id")
    private lateinit var id: String

    /**
     * The field target applies the currency adapter to the backing field that Gson reads and
     * writes.
     */
    @field:JsonAdapter(CurrencyTypeAdapter::class)
    @SerializedName("currency")
    lateinit var currency: YmCurrency
        private set

    @SerializedName("balance")
    lateinit var balance: BigDecimal
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountOpeningSuccessResponse) return false

        if (id != other.id) return false
        if (currency != other.currency) return false
        // BigDecimal equality also compares scale, so balances of 10.0 and 10.00 make two
        // responses unequal.
        if (balance != other.balance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + balance.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountOpeningSuccessResponse(id=$id, currency=$currency, balance=$balance)"
    }
}
