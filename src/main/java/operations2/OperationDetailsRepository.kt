/*
 * Each call fetches synchronously and returns its data in an Outcome. The calls fetch a history
 * record's raw bytes, an account's operation details, or a history record found by three ids.
 */
package operations2

import api.result.Outcome
import ru.quasano.money.model.OperationDetailsResponse
import ru.quasano.money.operationDetails.model.HistoryRecord

interface OperationDetailsRepository {
    fun fetchHistoryRecordBytes(historyRecordId: String): Outcome<ByteArray>
    fun fetchOperationForAccount(accountId: String, operationId: String): Outcome<OperationDetailsResponse>
    fun fetchHistoryRecord(
        historyRecordId: String,
        paymentId: String,
        currencyExchangeId: String
    ): Outcome<HistoryRecord>
}
