package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Order matters: the SBP bank selection is shown before add funds is hidden.
 */
private object OpenIdentification1 : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showSbpBankSelection()
        view.hideAddFunds()
    }
}
