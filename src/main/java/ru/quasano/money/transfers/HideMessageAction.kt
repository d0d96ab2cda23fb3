package ru.quasano.money.transfers

import cybevio.ConfirmationIconState
import transfer.ui.TransferView2

/**
 * Скрывает сообщение на окне
 */
internal object HideMessageAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = hideMessage(view)

    /**
     * Passes a ConfirmationIconState built with false to the view model.
     */
    private fun hideMessage(view: TransferView2) {
        view.showTransferViewModel(ConfirmationIconState(false))
    }
}
