/*
 * Sends a SupportAction's operationId to the view's openOperation when invoked.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.OperationDetailsAction
import app.operation.model.SupportAction

internal class HandleActionOperation(private val action: OperationDetailsAction) :
        (OperationDetailsView) -> Unit {
    /**
     * The cast throws ClassCastException if the stored action is not a SupportAction.
     */
    override fun invoke(receiver: OperationDetailsView) =
            receiver.openOperation((action as SupportAction).operationId)
}
