/*
 * Shows the empty options state, hides the title, then shows the transfer timeout.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object DisableButton {

    fun disableTransferButton(onView: TransferScreenView) {
        onView.showEmptyOptions()
        onView.hideTitle()
        onView.showTransferTimeout()
    }
}
