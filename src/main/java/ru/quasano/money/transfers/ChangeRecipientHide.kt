/*
 * Makes one view call, which shows the SBP recipient editor on the given screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ChangeRecipientHide {

    fun hideRecipientField(onView: TransferScreenView) {
        onView.showSbpRecipientEditor()
    }
}
