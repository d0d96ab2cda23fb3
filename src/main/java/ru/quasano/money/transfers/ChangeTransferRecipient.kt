/*
 * Hands the stored direction option to the view through showOptionEntity, which is the only call
 * it makes.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferScreenView

internal class ChangeTransferRecipient(private val option: DirectionViewEntity) {

    fun showTransferRecipient(onView: TransferScreenView) {
        onView.showOptionEntity(option)
    }
}
