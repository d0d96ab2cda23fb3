package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferView2

internal class ChangeTransferRecipient(private val option: DirectionViewEntity) {

    /**
     * Forwards the stored option entity to the view without changing it.
     */
    fun showTransferRecipient(onView: TransferView2) {
        onView.showOptionEntity(option)
    }
}
