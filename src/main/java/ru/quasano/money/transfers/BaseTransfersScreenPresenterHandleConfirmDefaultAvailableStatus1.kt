package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Takes any CharSequence; converted to String only when the view runs.
 */
private class HandleConfirmDefaultAvailableStatus1(private val message: CharSequence) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showPaymentComment(message.toString())
    }
}
