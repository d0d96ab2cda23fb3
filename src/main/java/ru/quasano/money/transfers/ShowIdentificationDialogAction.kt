package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ShowIdentificationDialogAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showIdentificationDialog(view)

    /**
     * The only effect is view.hideAmountError().
     */
    private fun showIdentificationDialog(view: TransferView2) {
        view.hideAmountError()
    }
}
