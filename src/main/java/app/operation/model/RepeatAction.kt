package app.operation.model

import ru.quasano.money.operationDetails.model.HistoryRecord

/**
 * Repeats the operation of the record.
 */
data class RepeatAction(
    val historyRecord: HistoryRecord
) : OperationDetailsAction()
