/*
 * View command that hands its ErrorViewEntity to the OperationDetailsView's showErrorView, rather
 * than a plain message to showError.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.error.ErrorViewEntity

internal class AcceptIncomingTransferRefusedErrorView(
        private val entity: ErrorViewEntity
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showErrorView(entity)
    }
}
