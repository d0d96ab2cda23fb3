/*
 * Sends the stored text to showAmountError, which is the same call CheckAmountError makes.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class CheckAmountInputError(private val text: CharSequence) {
    fun showAmountInputError(onView: TransferScreenView) {
        onView.showAmountError(text)
    }
}
