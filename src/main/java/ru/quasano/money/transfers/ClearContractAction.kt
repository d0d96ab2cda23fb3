package ru.quasano.money.transfers

import transfer.ui.TransferView

internal object ClearContractAction : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = clearContract(view)

    /**
     * The only effect is view.hidePaymentFailure().
     */
    private fun clearContract(view: TransferView) {
        view.hidePaymentFailure()
    }
}
