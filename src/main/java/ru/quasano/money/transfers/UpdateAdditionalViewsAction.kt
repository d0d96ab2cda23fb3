package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object UpdateAdditionalViewsAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = updateAdditionalViews(view)

    /**
     * The only effect is view.hideSbpRecipient(); stateless and safe to reuse.
     */
    private fun updateAdditionalViews(view: TransferView2) {
        view.hideSbpRecipient()
    }
}
