package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ShowAdditionalViewsAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showAdditionalViews(view)

    /**
     * The only effect is view.showCardSelection(); stateless, so one shared instance works.
     */
    private fun showAdditionalViews(view: TransferView2) {
        view.showCardSelection()
    }
}
