/*
 * Shows a CopyAction's value and then the stored warning on the view, in that order.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.CopyAction
import app.operation.model.OperationDetailsAction

internal class HandleActionValue(private val action: OperationDetailsAction, private val warning: String) :
        (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) =
            with(receiver) {
                // The action must be a CopyAction; otherwise the cast throws before showWarning is
                // reached.
                showValue((action as CopyAction).value)
                showWarning(warning)
            }
}
