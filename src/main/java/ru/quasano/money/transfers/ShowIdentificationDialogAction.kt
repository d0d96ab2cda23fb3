package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object ShowIdentificationDialogAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showIdentificationDialog(view)

    /**
     * The only effect is view.hideAmountError().
     */
    private fun showIdentificationDialog(view: TransferView) {
        view.hideAmountError()
    }
}
