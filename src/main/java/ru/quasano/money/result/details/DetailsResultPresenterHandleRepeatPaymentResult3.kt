/*
 * View command that, given an OperationDetailsView, calls repeatOperation with only the operation
 * field of its RepeatTransferOperationParams, not the whole params.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.params.RepeatTransferOperationParams

internal class RepeatTransferOperationAction(
        private val params: RepeatTransferOperationParams
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.repeatOperation(params.operation)
    }
}
