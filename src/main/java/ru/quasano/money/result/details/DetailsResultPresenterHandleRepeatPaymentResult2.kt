/*
 * View command holding RepeatShowcaseOperationParams that, when invoked with an
 * OperationDetailsView, hands them unchanged to repeatShowcaseOperation.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.params.RepeatShowcaseOperationParams

internal class RepeatShowcaseOperationAction(
        private val params: RepeatShowcaseOperationParams
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.repeatShowcaseOperation(params)
    }
}
