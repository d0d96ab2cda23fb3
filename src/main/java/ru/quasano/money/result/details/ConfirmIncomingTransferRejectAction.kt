/*
 * Wraps a history record in a view command that, when invoked, passes the same record to
 * showRecord.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import ru.quasano.money.operationDetails.model.HistoryRecord

internal class ConfirmIncomingTransferRejectAction(private val record: HistoryRecord) : (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) = receiver.showRecord(record)
}
