package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ResetOptionsAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = resetOptionsOnView(view)

    /**
     * The only effect is view.showWalletBalance(); nothing else on the view is changed.
     */
    private fun resetOptionsOnView(view: TransferView2) {
        view.showWalletBalance()
    }
}
