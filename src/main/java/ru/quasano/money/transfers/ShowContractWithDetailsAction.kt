package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView

internal class ShowContractWithDetailsAction(
        private val entity: DirectionViewEntity
) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showContractWithDetails(view)

    /**
     * The snack error is hidden first, so it does not stay over the newly shown option.
     */
    private fun showContractWithDetails(view: TransferView) {
        view.hideSnackError()
        view.showTransferOption(entity)
    }
}
