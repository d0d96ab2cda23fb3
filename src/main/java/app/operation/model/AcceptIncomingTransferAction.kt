/*
 * Pairs a protection code with its history record as one OperationDetailsAction variant.
 */
package app.operation.model

import ru.quasano.money.operationDetails.model.HistoryRecord

data class AcceptIncomingTransferAction(
    val protectionCode: String,
    val historyRecord: HistoryRecord
) : OperationDetailsAction()
