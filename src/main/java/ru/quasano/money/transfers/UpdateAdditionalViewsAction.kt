/*
 * Singleton view action whose only effect on the given TransferScreenView is a call to
 * hideSbpRecipient; it holds no state.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object UpdateAdditionalViewsAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = updateAdditionalViews(view)

    private fun updateAdditionalViews(view: TransferScreenView) {
        view.hideSbpRecipient()
    }
}
