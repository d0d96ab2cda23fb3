/*
 * Sets bind-card availability from the stored flag, then shows the success screen on the view.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class ChangeTransferOptionEnabled(private val enabled: Boolean) {
    fun setTransferOptionEnabled(onView: TransferScreenView) {
        onView.setBindCardAvailable(enabled)
        onView.showSuccessScreen()
    }
}
