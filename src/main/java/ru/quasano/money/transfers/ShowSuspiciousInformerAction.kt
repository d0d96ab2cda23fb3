package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Показывает индикатор загрузки
 *
 */
internal object ShowSuspiciousInformerAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showSuspiciousInformer(view)

    /**
     * The only effect is view.showProgress(); stateless, so one instance serves all calls.
     */
    private fun showSuspiciousInformer(view: TransferView) {
        view.showProgress()
    }
}
