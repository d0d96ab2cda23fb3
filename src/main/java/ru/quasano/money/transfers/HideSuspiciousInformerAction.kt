package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Скрывает индикатор загрузки
 *
 */
internal object HideSuspiciousInformerAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = hideSuspiciousInformer(view)

    /**
     * The only effect is view.showTransferForm(); the progress indicator is not touched here.
     */
    private fun hideSuspiciousInformer(view: TransferView) {
        view.showTransferForm()
    }
}
