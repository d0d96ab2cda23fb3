/*
 * Updates the given transfer screen by showing its wallet balance.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ChangeCharge {

    fun updateCharge(onView: TransferScreenView) {
        onView.showWalletBalance()
    }
}
