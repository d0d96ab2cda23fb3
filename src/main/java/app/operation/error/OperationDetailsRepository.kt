/*
 * Contract for loading an operation, its history record and its autopayment list, with each result
 * wrapped in an Outcome.
 */
package app.operation.error

import api.result.Outcome
import ru.quasano.money.velviren.model.AutoPaymentList
import ru.quasano.money.model.Operation
import ru.quasano.money.operationDetails.model.HistoryRecord

interface OperationDetailsRepository {

    fun loadOperation(operationId: String): Outcome<Operation>

    /**
     * Any of the four identifiers may be null; callers pass whichever they have.
     */
    fun loadHistoryRecord(
        operationId: String?,
        paymentId: String?,
        transferHistoryId: String?,
        currencyExchangeId: String?
    ): Outcome<HistoryRecord>

    fun loadAutopayment(operationId: String): Outcome<AutoPaymentList>
}
