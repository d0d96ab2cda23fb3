package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Holds the error text until a view is available to show it as a snackbar.
 */
private class HandleTransferErrorResponse1(private val message: String) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showSnackError(message)
    }
}
