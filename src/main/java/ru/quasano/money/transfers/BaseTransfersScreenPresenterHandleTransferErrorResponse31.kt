/*
 * Like the String variant, but keeps a CharSequence and passes it to showError unchanged.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private class HandleTransferErrorResponse31(private val message: CharSequence) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showError(message)
    }
}
