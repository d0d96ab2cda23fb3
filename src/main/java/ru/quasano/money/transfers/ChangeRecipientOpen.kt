/*
 * Makes one view call, which shows the SBP banks on the given screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ChangeRecipientOpen {

    fun openRecipientSelection(onView: TransferScreenView) {
        onView.showSbpBanks()
    }
}
