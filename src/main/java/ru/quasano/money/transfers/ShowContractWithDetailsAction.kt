package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView2

internal class ShowContractWithDetailsAction(
        private val entity: DirectionViewEntity
) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showContractWithDetails(view)

    /**
     * The snack error is hidden first, so it does not stay over the newly shown option.
     */
    private fun showContractWithDetails(view: TransferView2) {
        view.hideSnackError()
        view.showTransferOption(entity)
    }
}
