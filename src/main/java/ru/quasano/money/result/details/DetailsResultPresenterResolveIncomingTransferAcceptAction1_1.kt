package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

/**
 * Stateless, so one shared instance; it shows the identification-required message.
 */
internal object IdentificationRequiredMessage : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showIdentificationRequiredMessage()
    }
}
