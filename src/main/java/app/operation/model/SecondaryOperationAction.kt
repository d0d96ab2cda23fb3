package app.operation.model

import ru.quasano.money.operationDetails.model.HistoryRecord

/**
 * The record's secondary button; for an incoming transfer it asks to confirm the reject. The
 * adapter shows it as a full-width secondary button.
 */
data class SecondaryOperationAction(
    val historyRecord: HistoryRecord
) : OperationDetailsAction()
