package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object CheckAmountAllowed {
    /**
     * Stateless; the only view call made is showPaymentFailure.
     */
    fun notifyAmountAllowed(onView: TransferView2) {
        onView.showPaymentFailure()
    }
}
