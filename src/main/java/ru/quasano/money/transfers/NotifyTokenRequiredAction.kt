/*
 * Singleton view action whose only effect on the given TransferScreenView is a call to
 * showTransferTimeout; it keeps no state, so repeated calls repeat that effect.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

/**
 * Извещает о необходимости предоставления токена пользователем
 */
internal object NotifyTokenRequiredAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = notifyTokenRequired(view)

    private fun notifyTokenRequired(view: TransferScreenView) {
        view.showTransferTimeout()
    }
}
