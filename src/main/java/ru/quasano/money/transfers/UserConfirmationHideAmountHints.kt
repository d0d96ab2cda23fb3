package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Single stateless action that hides the amount hints.
 */
internal object UserConfirmationHideAmountHints : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.hideAmountHints()
    }
}
