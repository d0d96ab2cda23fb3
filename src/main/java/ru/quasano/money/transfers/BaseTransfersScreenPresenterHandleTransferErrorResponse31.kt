package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Takes a CharSequence, so styled text reaches the view's error display unchanged.
 */
private class HandleTransferErrorResponse31(private val message: CharSequence) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showError(message)
    }
}
