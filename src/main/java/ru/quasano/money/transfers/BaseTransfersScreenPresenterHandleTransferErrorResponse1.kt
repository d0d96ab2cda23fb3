package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Holds the error text until a view is available to show it as a snackbar.
 */
private class HandleTransferErrorResponse1(private val message: String) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showError(message)
    }
}
