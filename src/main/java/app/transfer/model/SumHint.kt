/*
 * Gson reads the hint from a JSON object whose "sum" holds an "amount", kept as BigDecimal to keep
 * its exact value, and a "currency".
 */
package app.transfer.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.quasano.money.transfers.api.model.CurrencyCode

/**
 * A suggested transfer amount.
 */
data class SumHint(
    @SerializedName("sum")
    val sum: Sum
) {

    data class Sum(
        @SerializedName("amount")
        val amount: BigDecimal,
        @SerializedName("currency")
        val currency: CurrencyCode
    )
}
