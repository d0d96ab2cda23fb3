package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object FinishWithFailure {

    fun showFailureAndClose(onView: TransferView2) {
        // Delay is in milliseconds, so the view hides after one second.
        onView.finishProgressWithFailureAndHide(delayBeforeHiding = 1000L)
    }
}
