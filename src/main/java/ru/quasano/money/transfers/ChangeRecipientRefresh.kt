package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object ChangeRecipientRefresh {

    /**
     * Stateless; only hides the wallet balance and touches nothing else.
     */
    fun refreshRecipient(onView: TransferView2) {
        onView.hideWalletBalance()
    }
}
