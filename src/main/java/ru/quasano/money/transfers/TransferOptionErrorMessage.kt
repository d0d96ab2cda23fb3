package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Shows the given message as a payment error.
 */
internal class TransferOptionErrorMessage(
    private val message: String
) : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showPaymentError(message)
    }
}
