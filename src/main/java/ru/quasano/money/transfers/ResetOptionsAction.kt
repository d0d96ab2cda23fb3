/*
 * Singleton view action whose single effect on the given TransferScreenView is a call to
 * showWalletBalance; it holds no state.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ResetOptionsAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = resetOptionsOnView(view)

    private fun resetOptionsOnView(view: TransferScreenView) {
        view.showWalletBalance()
    }
}
