package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object DismissIdentificationDialogAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = dismissIdentificationDialog(view)

    /**
     * The only effect is view.hideLoadingOptions().
     */
    private fun dismissIdentificationDialog(view: TransferView2) {
        view.hideLoadingOptions()
    }
}
