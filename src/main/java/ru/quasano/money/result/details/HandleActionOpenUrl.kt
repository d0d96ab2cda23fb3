/*
 * Opens an OpenLinkAction's url through the view's openUrl when the command is invoked.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.OpenLinkAction
import app.operation.model.OperationDetailsAction

internal class HandleActionOpenUrl(private val action: OperationDetailsAction) : (OperationDetailsView) -> Unit {
    /**
     * Any action that is not an OpenLinkAction fails the cast with ClassCastException at invoke
     * time.
     */
    override fun invoke(receiver: OperationDetailsView) =
            receiver.openUrl((action as OpenLinkAction).url)
}
