/*
 * Singleton view action that calls showProgress on the given TransferScreenView and does nothing
 * else; it has no fields, so calls never differ.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

/**
 * Показывает индикатор загрузки
 *
 */
internal object ShowSuspiciousInformerAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showSuspiciousInformer(view)

    private fun showSuspiciousInformer(view: TransferScreenView) {
        view.showProgress()
    }
}
