package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ShowIdentificationErrorAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showIdentificationError(view)

    /**
     * The only effect is view.hideTransferOptions().
     */
    private fun showIdentificationError(view: TransferView2) {
        view.hideTransferOptions()
    }
}
