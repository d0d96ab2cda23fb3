/*
 * Captures a direction entity and, when applied to a TransferScreenView, passes it to
 * showTransferOption without touching any other part of the view.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferScreenView

internal class ShowContractDetailsAction(
        private val entity: DirectionViewEntity
) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showContractDetails(view)

    private fun showContractDetails(view: TransferScreenView) {
        view.showTransferOption(entity)
    }
}
