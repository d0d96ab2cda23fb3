/*
 * Forwards the stored message to the view's transfer error display, passing the isError flag as
 * isSbpTransfer.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class ChangeMessage(
    private val message: String,
    private val isError: Boolean,
) {

    fun showMessage(onView: TransferScreenView) {
        onView.showTransferError(message = message, isSbpTransfer = isError)
    }
}
