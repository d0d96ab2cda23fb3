/*
 * Stateless singleton view command that calls showEmptyState on whichever OperationDetailsView it
 * is applied to.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal object RejectIncomingTransferEmptyState : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showEmptyState()
    }
}
