/*
 * View action that holds one direction entity and, when applied to a view, shows it as a transfer
 * option.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferScreenView

private class HandleAddFundsContract1(private val entity: DirectionViewEntity) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showTransferOption(entity)
    }
}
