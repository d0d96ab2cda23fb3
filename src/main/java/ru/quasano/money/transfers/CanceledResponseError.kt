package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Holds the cancel message until a view is available to show it.
 */
private class CanceledResponseError(private val message: String) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showError(message)
    }
}
