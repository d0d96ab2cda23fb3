package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object ShowIdentificationRequiredAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showIdentificationRequired(view)

    /**
     * The only effect is view.showBankCardLinking().
     */
    private fun showIdentificationRequired(view: TransferView) {
        view.showBankCardLinking()
    }
}
