package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ClearContractAction : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = clearContract(view)

    /**
     * The only effect is view.hidePaymentFailure().
     */
    private fun clearContract(view: TransferView2) {
        view.hidePaymentFailure()
    }
}
