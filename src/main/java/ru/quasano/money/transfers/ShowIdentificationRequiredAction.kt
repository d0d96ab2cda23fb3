package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ShowIdentificationRequiredAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showIdentificationRequired(view)

    /**
     * The only effect is view.showBankCardLinking().
     */
    private fun showIdentificationRequired(view: TransferView2) {
        view.showBankCardLinking()
    }
}
