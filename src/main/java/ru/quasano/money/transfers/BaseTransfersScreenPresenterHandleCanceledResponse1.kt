package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Holds the cancel message until a view is available to show it.
 */
private class HandleCanceledResponse1(private val message: String) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showSnackError(message)
    }
}
