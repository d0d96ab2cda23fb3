package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Takes any CharSequence; converted to String only when the view runs.
 */
private class ShowConfirmationDefaultDialogAction(private val message: CharSequence) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showConfirmationDefaultDialog(message.toString())
    }
}
