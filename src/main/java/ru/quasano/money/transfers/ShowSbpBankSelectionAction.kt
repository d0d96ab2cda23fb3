package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Order matters: the SBP bank selection is shown before add funds is hidden.
 */
private object ShowSbpBankSelectionAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showSbpBankSelection()
        view.hideAddFunds()
    }
}
