package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Holds the message until a view is available to mark the amount field.
 */
private class NotEnoughMoneyError(private val message: CharSequence) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showAmountError(message)
    }
}
