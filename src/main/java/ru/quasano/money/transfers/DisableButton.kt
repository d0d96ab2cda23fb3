package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object DisableButton {

    /**
     * Three view calls run in order: empty options, hidden title, timeout.
     */
    fun disableTransferButton(onView: TransferView2) {
        onView.showEmptyOptions()
        onView.hideTitle()
        onView.showTransferTimeout()
    }
}
