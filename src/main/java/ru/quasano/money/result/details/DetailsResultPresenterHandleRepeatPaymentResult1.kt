/*
 * View command holding RepeatMobileOperationParams that, when invoked with an
 * OperationDetailsView, hands them unchanged to repeatMobileOperation.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.params.RepeatMobileOperationParams

internal class RepeatMobileOperationAction(
        private val params: RepeatMobileOperationParams
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.repeatMobileOperation(params)
    }
}
