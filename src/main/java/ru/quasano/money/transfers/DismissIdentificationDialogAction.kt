package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object DismissIdentificationDialogAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = dismissIdentificationDialog(view)

    /**
     * The only effect is view.hideLoadingOptions().
     */
    private fun dismissIdentificationDialog(view: TransferView) {
        view.hideLoadingOptions()
    }
}
