package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Показывает контейнер с продолжением оплаты
 *
 */
internal object ResetSuspiciousInformerAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = resetSuspiciousInformer(view)

    /**
     * The only effect is view.hideContinueButton(); no other container is changed.
     */
    private fun resetSuspiciousInformer(view: TransferView2) {
        view.hideContinueButton()
    }
}
