/*
 * View command that first calls showRetry and then showWarning with its message on the
 * OperationDetailsView it receives.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class AcceptIncomingTransferSuccessWarning(
        private val message: CharSequence
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showRetry()
        view.showWarning(message)
    }
}
