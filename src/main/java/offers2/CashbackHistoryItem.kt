/*
 * Gson model of one cashback operation: its id, time and status, plus the cashback and the order
 * it came from.
 */
package offers2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount
import ru.quasano.money.offers.api.model.CashbackOperationStatus

/**
 * Every field is var, so an instance can be changed in place, and status and both amounts may be
 * null.
 */
data class CashbackHistoryItem(
        @SerializedName("id")
        var id: String,
        @SerializedName("dateTime")
        var dateTime: String,
        @SerializedName("status")
        var status: CashbackOperationStatus?,
        @SerializedName("cashback")
        var cashback: Amount?,
        @SerializedName("orderId")
        var orderId: String,
        @SerializedName("orderAmount")
        var orderAmount: Amount?
)
