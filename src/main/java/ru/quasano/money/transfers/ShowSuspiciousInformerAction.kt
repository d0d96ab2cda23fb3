package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Показывает индикатор загрузки
 *
 */
internal object ShowSuspiciousInformerAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showSuspiciousInformer(view)

    /**
     * The only effect is view.showProgress(); stateless, so one instance serves all calls.
     */
    private fun showSuspiciousInformer(view: TransferView2) {
        view.showProgress()
    }
}
