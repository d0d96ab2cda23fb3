package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView2

/**
 * Captures the chosen direction so the view can show it once invoke.
 */
private class HandleAddFundsContract3(private val entity: DirectionViewEntity) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showTransferOption(entity)
    }
}
