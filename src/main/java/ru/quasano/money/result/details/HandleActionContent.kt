/*
 * Passes a ShareAction's text to the view's showContent when invoked.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.ShareAction
import app.operation.model.OperationDetailsAction

internal class HandleActionContent(private val action: OperationDetailsAction) : (OperationDetailsView) -> Unit {
    /**
     * Precondition: action must be a ShareAction, else the cast throws ClassCastException.
     */
    override fun invoke(receiver: OperationDetailsView) = receiver.showContent((action as ShareAction).text)
}
