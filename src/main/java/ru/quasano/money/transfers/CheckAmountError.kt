/*
 * Passes the stored text unchanged to the view's amount error display.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class CheckAmountError(private val text: CharSequence) {
    fun showAmountError(onView: TransferScreenView) {
        onView.showAmountError(text)
    }
}
