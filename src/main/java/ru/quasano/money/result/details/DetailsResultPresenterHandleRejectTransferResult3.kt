/*
 * View command that, when applied to an OperationDetailsView, shows its stored message through
 * showError.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class RejectTransferResultError(
        private val message: CharSequence
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showError(message)
    }
}
