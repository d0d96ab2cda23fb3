/*
 * An OperationIds counts as empty only when all four of its identifiers are null.
 */
package app.operation.error

import ru.quasano.money.result.details.model.OperationIds

fun OperationIds.isEmpty(): Boolean{
    return historyRecordId == null &&
            paymentId == null &&
            transferHistoryId == null &&
            currencyExchangeId == null
}
