package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object ResetOptionsAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = resetOptionsOnView(view)

    /**
     * The only effect is view.showWalletBalance(); nothing else on the view is changed.
     */
    private fun resetOptionsOnView(view: TransferView) {
        view.showWalletBalance()
    }
}
