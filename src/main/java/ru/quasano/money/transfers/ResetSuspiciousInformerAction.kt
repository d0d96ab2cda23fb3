package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Показывает контейнер с продолжением оплаты
 *
 */
internal object ResetSuspiciousInformerAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = resetSuspiciousInformer(view)

    /**
     * The only effect is view.hideContinueButton(); no other container is changed.
     */
    private fun resetSuspiciousInformer(view: TransferView) {
        view.hideContinueButton()
    }
}
