package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Stateless view action, so one shared object serves every call.
 */
private object HideCardSelectionAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.hideCardSelection()
    }
}
