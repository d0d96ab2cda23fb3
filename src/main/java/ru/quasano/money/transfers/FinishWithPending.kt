package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object FinishWithPending {

    fun showPendingAndClose(onView: TransferView2) {
        // Stateless; the only view call made is showRetryScreen.
        onView.showRetryScreen()
    }
}
