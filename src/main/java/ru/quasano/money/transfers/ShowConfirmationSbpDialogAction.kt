package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Passes both strings unchanged to the info dialog, in the same order.
 */
private class ShowConfirmationSbpDialogAction(private val first: String, private val second: String) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showConfirmationSbpDialog(first, second)
    }
}
