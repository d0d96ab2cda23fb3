/*
 * Singleton view action that, applied to a TransferScreenView, calls showTransferForm and nothing
 * else; it has no fields, so every call behaves the same.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

/**
 * Скрывает индикатор загрузки
 *
 */
internal object HideSuspiciousInformerAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = hideSuspiciousInformer(view)

    private fun hideSuspiciousInformer(view: TransferScreenView) {
        view.showTransferForm()
    }
}
