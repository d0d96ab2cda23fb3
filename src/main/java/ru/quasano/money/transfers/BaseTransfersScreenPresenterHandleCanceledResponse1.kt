/*
 * View action that shows its fixed message as an error on the transfer screen when invoked.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private class CanceledResponseError(private val message: String) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showError(message)
    }
}
