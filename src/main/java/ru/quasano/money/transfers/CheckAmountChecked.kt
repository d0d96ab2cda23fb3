/*
 * Like the allowed notification, makes one view call that shows the payment failure state.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object CheckAmountChecked {
    fun notifyAmountChecked(onView: TransferScreenView) {
        onView.showPaymentFailure()
    }
}
