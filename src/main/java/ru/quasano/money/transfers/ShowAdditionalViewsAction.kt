package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object ShowAdditionalViewsAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showAdditionalViews(view)

    /**
     * The only effect is view.showCardSelection(); stateless, so one shared instance works.
     */
    private fun showAdditionalViews(view: TransferView) {
        view.showCardSelection()
    }
}
