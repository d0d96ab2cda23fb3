package repositories

import api.result.Outcome
import ru.quasano.money.model.OperationDetailsResponse
import ru.quasano.money.operationDetails.model.HistoryRecord

/**
 * Operation details of the history: the payment order document, the operation of an account and
 * the history record of an operation.
 */
interface OperationDetailsRepository {

    /**
     * Loads the payment order document of the history record as raw bytes.
     */
    fun getPaymentOrder(historyRecordId: String): Outcome<ByteArray>

    /**
     * Loads the operation of the account with all its details.
     */
    fun operationDetailsByOperationId(
        accountId: String,
        operationId: String
    ): Outcome<OperationDetailsResponse>

    /**
     * Loads the history record of the operation.
     */
    fun getOperationDetails(accountId: String?, operationId: String?, amount: String?): Outcome<HistoryRecord>
}
