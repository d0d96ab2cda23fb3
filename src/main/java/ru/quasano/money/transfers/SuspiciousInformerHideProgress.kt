/*
 * Hides the transfer screen's progress indicator when applied to the view.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object SuspiciousInformerHideProgress : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.hideProgress()
    }
}
