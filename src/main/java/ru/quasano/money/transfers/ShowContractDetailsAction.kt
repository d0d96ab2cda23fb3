package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView2

internal class ShowContractDetailsAction(
        private val entity: DirectionViewEntity
) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showContractDetails(view)

    /**
     * Unlike ShowContractWithDetailsAction, any snack error already shown stays visible.
     */
    private fun showContractDetails(view: TransferView2) {
        view.showTransferOption(entity)
    }
}
