package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object CheckAmountChecked {
    /**
     * Stateless; the only view call made is showPaymentFailure.
     */
    fun notifyAmountChecked(onView: TransferView2) {
        onView.showPaymentFailure()
    }
}
