/*
 * View command that passes its complete RepeatTransferOperationParams to the view's repeatTransfer
 * when invoked with an OperationDetailsView.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.params.RepeatTransferOperationParams

internal class RepeatTransferAction(
        private val params: RepeatTransferOperationParams
) : (OperationDetailsView) -> Unit {


    override fun invoke(view: OperationDetailsView) {
        view.repeatTransfer(params)
    }
}
