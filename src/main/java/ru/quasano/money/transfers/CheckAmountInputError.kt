package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal class CheckAmountInputError(private val text: CharSequence) {
    /**
     * Uses the same view call as CheckAmountError with its own text.
     */
    fun showAmountInputError(onView: TransferView2) {
        onView.showAmountError(text)
    }
}
