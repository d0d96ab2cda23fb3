/*
 * Singleton view action whose only effect on the given TransferScreenView is a call to
 * hideAmountError; it keeps no state between calls.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ShowIdentificationDialogAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showIdentificationDialog(view)

    private fun showIdentificationDialog(view: TransferScreenView) {
        view.hideAmountError()
    }
}
