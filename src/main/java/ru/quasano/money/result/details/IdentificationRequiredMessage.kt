package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

/**
 * Stateless, so one shared instance; it stops the refresh indicator.
 */
internal object IdentificationRequiredMessage : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showIdentificationRequiredMessage()
    }
}
