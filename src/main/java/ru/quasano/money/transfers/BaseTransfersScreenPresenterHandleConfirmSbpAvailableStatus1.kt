package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Passes both strings unchanged to the info dialog, in the same order.
 */
private class HandleConfirmSbpAvailableStatus1(private val first: String, private val second: String) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showInfoDialog(first, second)
    }
}
