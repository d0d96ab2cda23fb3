/*
 * Shows the record named by a DownloadOrderAction's recordId via the view's showRecordById.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.DownloadOrderAction
import app.operation.model.OperationDetailsAction

internal class HandleActionRecordById(private val action: OperationDetailsAction) :
        (OperationDetailsView) -> Unit {
    /**
     * Any action other than a DownloadOrderAction fails the cast when invoked.
     */
    override fun invoke(receiver: OperationDetailsView) =
            receiver.showRecordById((action as DownloadOrderAction).recordId)
}
