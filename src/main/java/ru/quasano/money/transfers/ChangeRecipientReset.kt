package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ChangeRecipientReset {

    /**
     * Stateless; only tells the view to show its no-options state.
     */
    fun resetRecipient(onView: TransferView2) {
        onView.showNoOptions()
    }
}
