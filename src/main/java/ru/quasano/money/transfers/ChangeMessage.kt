package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal class ChangeMessage(
    private val message: String,
    private val isError: Boolean,
) {

    /**
     * Passes the message text and error flag to the view unchanged.
     */
    fun showMessage(onView: TransferView2) {
        onView.showTransferError(message = message, isSbpTransfer = isError)
    }
}
