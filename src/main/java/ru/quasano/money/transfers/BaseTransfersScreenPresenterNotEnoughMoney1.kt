package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Holds the message until a view is available to mark the amount field.
 */
private class NotEnoughMoney1(private val message: CharSequence) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showAmountError(message)
    }
}
