/*
 * Makes one view call, which shows the no-options state on the given screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ChangeRecipientReset {

    fun resetRecipient(onView: TransferScreenView) {
        onView.showNoOptions()
    }
}
