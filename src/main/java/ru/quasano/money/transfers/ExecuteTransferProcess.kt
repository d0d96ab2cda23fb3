package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ExecuteTransferProcess {
    /**
     * Stateless; the only view call made is showProgress.
     */
    fun startTransferProcess(onView: TransferView2) {
        onView.showProgress()
    }
}
