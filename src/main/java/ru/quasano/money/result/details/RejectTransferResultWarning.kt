/*
 * Calls showRetry and then showWarning with the stored message on the same view, in that order.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class RejectTransferResultWarning(private val message: CharSequence) : (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) = with(receiver) {
        showRetry()
        showWarning(message)
    }
}
