package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Скрывает индикатор загрузки
 *
 */
internal object HideSuspiciousInformerAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = hideSuspiciousInformer(view)

    /**
     * The only effect is view.showTransferForm(); the progress indicator is not touched here.
     */
    private fun hideSuspiciousInformer(view: TransferView2) {
        view.showTransferForm()
    }
}
