package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Stateless command object; each call forwards to the view and keeps nothing.
 */
internal object ChangeCharge {

    fun updateCharge(onView: TransferView2) {
        onView.showWalletBalance()
    }
}
