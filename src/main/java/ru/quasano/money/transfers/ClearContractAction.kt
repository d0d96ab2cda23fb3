/*
 * Stateless singleton view action that, when applied to a TransferScreenView, hides the payment
 * failure on it and nothing else.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ClearContractAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = clearContract(view)

    private fun clearContract(view: TransferScreenView) {
        view.hidePaymentFailure()
    }
}
