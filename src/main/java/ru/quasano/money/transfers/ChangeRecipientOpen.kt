package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ChangeRecipientOpen {

    /**
     * Stateless; only asks the view to show the SBP bank list.
     */
    fun openRecipientSelection(onView: TransferView2) {
        onView.showSbpBanks()
    }
}
