package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView

/**
 * Captures the chosen direction so the view can show it once invoke.
 */
private class HandleAddFundsContract3(private val entity: DirectionViewEntity) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showSelectedTransferOption(entity)
    }
}
