/*
 * Singleton view action whose only effect on the given TransferScreenView is a call to
 * hideTransferOptions; it keeps no state between calls.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ShowIdentificationErrorAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showIdentificationError(view)

    private fun showIdentificationError(view: TransferScreenView) {
        view.hideTransferOptions()
    }
}
