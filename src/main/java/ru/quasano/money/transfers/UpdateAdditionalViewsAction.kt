package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object UpdateAdditionalViewsAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = updateAdditionalViews(view)

    /**
     * The only effect is view.hideSbpRecipient(); stateless and safe to reuse.
     */
    private fun updateAdditionalViews(view: TransferView) {
        view.hideSbpRecipient()
    }
}
