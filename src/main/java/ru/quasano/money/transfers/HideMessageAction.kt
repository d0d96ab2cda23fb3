package ru.quasano.money.transfers

import cybevio.ConfirmationIconState
import transfer.ui.TransferView

/**
 * Скрывает сообщение на окне
 */
internal object HideMessageAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = hideMessage(view)

    /**
     * Passes a ConfirmationIconState built with false to the view model.
     */
    private fun hideMessage(view: TransferView) {
        view.showTransferViewModel(ConfirmationIconState(false))
    }
}
