/*
 * Hides the amount hints on the transfer screen when applied to the view.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object UserConfirmationHideAmountHints : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.hideAmountHints()
    }
}
