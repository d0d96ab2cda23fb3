package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object ShowIdentificationErrorAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showIdentificationError(view)

    /**
     * The only effect is view.hideTransferOptions().
     */
    private fun showIdentificationError(view: TransferView) {
        view.hideTransferOptions()
    }
}
