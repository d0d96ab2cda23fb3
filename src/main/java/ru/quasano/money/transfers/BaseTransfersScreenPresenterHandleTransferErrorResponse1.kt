/*
 * View action that shows its stored String message as an error on the transfer screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private class HandleTransferErrorResponse1(private val message: String) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showError(message)
    }
}
