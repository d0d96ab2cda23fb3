/*
 * Shows the stored direction option with no currency argument, then shows the success screen, on
 * the passed view.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferScreenView

internal class ChangeTransferOptionUpdate(private val option: DirectionViewEntity) {

    fun updateTransferOption(onView: TransferScreenView) {
        onView.showTransferOption(option)
        onView.showSuccessScreen()
    }
}
