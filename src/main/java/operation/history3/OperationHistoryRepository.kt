/*
 * Declares synchronous history lookups, each returning an outcome that wraps an operation history.
 * Lookups are by account with an optional next-record cursor, by count, or by scid.
 */
package operation.history3

import api.result.Outcome
import ru.quasano.money.model.OperationHistory

/**
 * История операций
 *
 */
interface OperationHistoryRepository {
    /**
     * История операций
     */
    fun getOperationHistory(
        accountId: String,
        nextRecord: String? = null
    ): Outcome<OperationHistory>

    fun getLastOperations(
        count: Int?
    ): Outcome<OperationHistory>

    fun getUnacceptedTransfersHistory(
        accountId: String,
        nextRecord: String? = null
    ): Outcome<OperationHistory>

    fun getHistoryByScid(scid: String): Outcome<OperationHistory>
}
