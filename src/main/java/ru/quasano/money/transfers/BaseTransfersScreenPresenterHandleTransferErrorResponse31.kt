package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Takes a CharSequence, so styled text reaches the view's error display unchanged.
 */
private class HandleTransferErrorResponse31(private val message: CharSequence) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showError(message)
    }
}
