package app.operation.model

import ru.quasano.money.operationDetails.model.HistoryRecord

/**
 * The record's primary button; for an incoming transfer it starts accepting it. The adapter shows
 * it as a full-width primary button.
 */
data class PrimaryOperationAction(
    val historyRecord: HistoryRecord
) : OperationDetailsAction()
