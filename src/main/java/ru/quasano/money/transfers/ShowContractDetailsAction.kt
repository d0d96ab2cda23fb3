package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView

internal class ShowContractDetailsAction(
        private val entity: DirectionViewEntity
) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showContractDetails(view)

    /**
     * Unlike ShowContractWithDetailsAction, any snack error already shown stays visible.
     */
    private fun showContractDetails(view: TransferView) {
        view.showTransferOption(entity)
    }
}
