/*
 * Holds an error text and presents it through showAlert whenever the command is invoked.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class OperationDetailsFailureAlert(private val error: CharSequence) : (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) = receiver.showAlert(error)
}
