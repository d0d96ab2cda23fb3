package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Single stateless action that hides the progress indicator.
 */
internal object SuspiciousInformerHideProgress : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.hideProgress()
    }
}
