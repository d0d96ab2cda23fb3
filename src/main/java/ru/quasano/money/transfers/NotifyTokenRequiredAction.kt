package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Извещает о необходимости предоставления токена пользователем
 */
internal object NotifyTokenRequiredAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = notifyTokenRequired(view)

    /**
     * Delegates to view.showTransferTimeout(); this object keeps no state, so one instance serves
     * every call.
     */
    private fun notifyTokenRequired(view: TransferView2) {
        view.showTransferTimeout()
    }
}
