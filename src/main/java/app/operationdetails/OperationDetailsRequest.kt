/*
 * Request model for the operation details endpoint named in ModelAlias. Each of the four
 * identifiers is optional and defaults to null, so a request can carry any subset of them.
 */
package app.operationdetails

import com.google.gson.annotations.SerializedName
import api.result.ModelAlias

@ModelAlias("api/wallet/v1/operations/details")
data class OperationDetailsRequest(
        @SerializedName("historyRecordId") val historyRecordId: String? = null,
        @SerializedName("paymentId") val paymentId: String? = null,
        @SerializedName("transferHistoryId") val transferHistoryId: String? = null,
        @SerializedName("currencyExchangeId") val currencyExchangeId: String? = null
)
