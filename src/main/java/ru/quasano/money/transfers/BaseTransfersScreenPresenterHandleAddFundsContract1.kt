package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView

/**
 * Captures the chosen direction so the view can show it once invoked.
 */
private class HandleAddFundsContract1(private val entity: DirectionViewEntity) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showSelectedTransferOption(entity)
    }
}
