/*
 * Shows the given message on the transfer screen as a payment error.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class TransferOptionErrorMessage(
    private val message: String
) : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showPaymentError(message)
    }
}
