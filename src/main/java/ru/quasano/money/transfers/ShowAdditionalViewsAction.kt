/*
 * Singleton view action that calls showCardSelection on the given TransferScreenView;
 * AdditionalViewsVisibilityCoroutine forwards it through the presenter's onView.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ShowAdditionalViewsAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showAdditionalViews(view)

    private fun showAdditionalViews(view: TransferScreenView) {
        view.showCardSelection()
    }
}
