package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ExecuteTransferProcess {
    /**
     * Stateless; the only view call made is showProgress.
     */
    fun startTransferProcess(onView: TransferScreenView) {
        onView.showProgress()
    }
}
