/*
 * Makes one view call, which shows the retry screen on the passed view.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object FinishWithPending {

    fun showPendingAndClose(onView: TransferScreenView) {
        onView.showRetryScreen()
    }
}
