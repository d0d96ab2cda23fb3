/*
 * Gson model of an offer's cashback terms: the amount, transfer term and merchant description,
 * plus conditions and an optional list of past cashback operations.
 */
package offers2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount
import ru.quasano.money.offers.api.model.CashbackType

/**
 * Type, comment, supportDescription and operations are nullable, while conditions is declared
 * non-null.
 */
data class Cashback(
        @SerializedName("type")
        val type: CashbackType?,
        @SerializedName("amount")
        val amount: Amount,
        @SerializedName("transferTerm")
        val transferTerm: String,
        @SerializedName("conditions")
        val conditions: List<CashbackCondition>,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("merchantDescription")
        val merchantDescription: String,
        @SerializedName("supportDescription")
        val supportDescription: String?,
        @SerializedName("operations")
        val operations: List<CashbackHistoryItem>?
)
