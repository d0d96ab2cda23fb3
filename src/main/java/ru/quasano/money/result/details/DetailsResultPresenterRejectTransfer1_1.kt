/*
 * View command keeping a message and showing it through showError on the OperationDetailsView it
 * is invoked with.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class RepeatPaymentFailureError(
        private val message: CharSequence
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showError(message)
    }
}
