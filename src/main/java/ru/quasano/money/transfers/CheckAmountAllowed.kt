/*
 * Makes one view call, which shows the payment failure state on the given screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object CheckAmountAllowed {
    fun notifyAmountAllowed(onView: TransferScreenView) {
        onView.showPaymentFailure()
    }
}
