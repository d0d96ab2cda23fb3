package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal class CheckAmountError(private val text: CharSequence) {
    /**
     * Passes the stored text to the view's amount error unchanged.
     */
    fun showAmountError(onView: TransferView2) {
        onView.showAmountError(text)
    }
}
