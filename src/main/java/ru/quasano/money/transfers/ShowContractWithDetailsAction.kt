/*
 * Like ShowContractDetailsAction, it passes the captured direction entity to showTransferOption,
 * but first hides the snack error on the view.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferScreenView

internal class ShowContractWithDetailsAction(
        private val entity: DirectionViewEntity
) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showContractWithDetails(view)

    private fun showContractWithDetails(view: TransferScreenView) {
        // The snack error is cleared before the option is shown, so the two calls always run in
        // this order.
        view.hideSnackError()
        view.showTransferOption(entity)
    }
}
