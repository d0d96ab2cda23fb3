package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal class ChangeTransferOptionEnabled(private val enabled: Boolean) {
    /**
     * The same flag is forwarded to the view each call, then the success screen is shown.
     */
    fun setTransferOptionEnabled(onView: TransferView2) {
        onView.setBindCardAvailable(enabled)
        onView.showSuccessScreen()
    }
}
