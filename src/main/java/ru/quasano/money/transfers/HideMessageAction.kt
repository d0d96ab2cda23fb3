/*
 * Singleton view action applied to a TransferScreenView; it hands the view a ConfirmationIconState
 * constructed with false through showTransferViewModel and keeps no state between calls.
 */
package ru.quasano.money.transfers

import cybevio.ConfirmationIconState
import transfer.ui.TransferScreenView

/**
 * Скрывает сообщение на окне
 */
internal object HideMessageAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = hideMessage(view)

    private fun hideMessage(view: TransferScreenView) {
        view.showTransferViewModel(ConfirmationIconState(false))
    }
}
