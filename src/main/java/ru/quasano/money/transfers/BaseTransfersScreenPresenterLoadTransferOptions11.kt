/*
 * Stateless view action that hides the card selection on the transfer screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private object HideCardSelectionAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.hideCardSelection()
    }
}
