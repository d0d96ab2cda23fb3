/*
 * View command that holds a HistoryRecordIncomingTransfer and passes it to showRecordDetails on
 * the OperationDetailsView it receives.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import ru.quasano.money.operationDetails.model.HistoryRecordIncomingTransfer

internal class IncomingTransferRecordDetails(
        private val record: HistoryRecordIncomingTransfer
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showRecordDetails(record)
    }
}
