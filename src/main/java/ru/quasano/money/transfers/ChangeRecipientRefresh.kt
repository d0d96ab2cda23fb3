/*
 * Makes one view call, which hides the wallet balance on the given screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ChangeRecipientRefresh {

    fun refreshRecipient(onView: TransferScreenView) {
        onView.hideWalletBalance()
    }
}
