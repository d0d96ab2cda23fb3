/*
 * Stateless view action that tells the screen the card is not available.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private object ShowCardNotAvailableAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showCardNotAvailable()
    }
}
