package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView2

/**
 * Captures the chosen direction so the view can show it once invoked.
 */
private class HandleAddFundsContract1(private val entity: DirectionViewEntity) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showTransferOption(entity)
    }
}
