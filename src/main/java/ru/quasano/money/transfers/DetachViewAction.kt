package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Stateless view action, so one shared object serves every call.
 */
private object DetachViewAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.detachView()
    }
}
