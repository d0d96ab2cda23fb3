package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ExecuteTransferProcess {
    /**
     * Stateless; the only view call made is showProgress5.
     */
    fun startTransferProcess(onView: TransferView2) {
        onView.showProgress5()
    }
}
