/*
 * An opened currency account with a balance, read by Gson from "balance" and "currency". The
 * currency goes through CurrencyTypeAdapter. Two instances are equal when both the balance and the
 * currency match.
 */
package currency.account.model

import java.math.BigDecimal
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency

class OpenedCurrencyAccountEntity(
    @SerializedName("balance") val balance: BigDecimal,
    @SerializedName("currency") @JsonAdapter(CurrencyTypeAdapter::class) override val currency: YmCurrency
) : CurrencyAccountEntity() {

    override fun toString(): String {
        return "OpenedCurrencyAccountEntity(balance=$balance, currency=$currency)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OpenedCurrencyAccountEntity) return false

        // BigDecimal equality includes scale, so balances of 1.0 and 1.00 make two entities
        // unequal even though the amounts are numerically the same.
        if (balance != other.balance) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }
}
