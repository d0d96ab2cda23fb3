/*
 * View action that shows its stored message as an amount error, not as a general error.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private class NotEnoughMoneyError(private val message: CharSequence) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showAmountError(message)
    }
}
