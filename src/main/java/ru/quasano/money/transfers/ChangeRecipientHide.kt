package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ChangeRecipientHide {

    /**
     * Stateless; only asks the view to show the SBP recipient screen.
     */
    fun hideRecipientField(onView: TransferView2) {
        onView.showSbpRecipientEditor()
    }
}
