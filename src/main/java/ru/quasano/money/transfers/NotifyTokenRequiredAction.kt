package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Извещает о необходимости предоставления токена пользователем
 */
internal object NotifyTokenRequiredAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = notifyTokenRequired(view)

    /**
     * Delegates to view.showTransferTimeout(); this object keeps no state, so one instance serves
     * every call.
     */
    private fun notifyTokenRequired(view: TransferView) {
        view.showTransferTimeout()
    }
}
