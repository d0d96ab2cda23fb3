package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView2

internal class ChangeTransferOptionUpdate(private val option: DirectionViewEntity) {

    /**
     * Shows the stored option, then always follows with the success screen.
     */
    fun updateTransferOption(onView: TransferView2) {
        onView.showTransferOption(option)
        onView.showSuccessScreen()
    }
}
