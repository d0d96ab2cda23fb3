/*
 * Singleton view action that hides the continue button on the given TransferScreenView; it holds
 * no state, so one instance serves all callers.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

/**
 * Показывает контейнер с продолжением оплаты
 *
 */
internal object ResetSuspiciousInformerAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = resetSuspiciousInformer(view)

    private fun resetSuspiciousInformer(view: TransferScreenView) {
        view.hideContinueButton()
    }
}
