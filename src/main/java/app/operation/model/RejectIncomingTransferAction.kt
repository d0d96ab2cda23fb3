package app.operation.model

import ru.quasano.money.operationDetails.model.HistoryRecord

/**
 * Sent once the user confirmed rejecting the incoming transfer of the record.
 */
data class RejectIncomingTransferAction(
    val historyRecord: HistoryRecord
) : OperationDetailsAction()
