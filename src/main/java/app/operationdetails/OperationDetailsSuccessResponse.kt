/*
 * Successful operation details response, carrying the history record read from the "historyRecord"
 * JSON field.
 */
package app.operationdetails

import com.google.gson.annotations.SerializedName
import ru.quasano.money.operationDetails.model.HistoryRecord

data class OperationDetailsSuccessResponse(
        @SerializedName("historyRecord") val historyRecord: HistoryRecord
) : OperationDetailsResponse()
