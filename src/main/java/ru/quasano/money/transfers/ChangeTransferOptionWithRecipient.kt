package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView2

internal class ChangeTransferOptionWithRecipient(private val option: DirectionViewEntity) {
    /**
     * Clears any snack error first so the newly selected option shows without it.
     */
    fun applyTransferOptionWithRecipient(onView: TransferView2) {
        onView.hideSnackError()
        onView.showTransferOption(option)
        onView.showSuccessScreen()
    }
}
