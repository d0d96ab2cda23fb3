/*
 * Hides the snack error, shows the stored option with no currency argument, then shows the success
 * screen on the view.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferScreenView

internal class ChangeTransferOptionWithRecipient(private val option: DirectionViewEntity) {
    fun applyTransferOptionWithRecipient(onView: TransferScreenView) {
        onView.hideSnackError()
        onView.showTransferOption(option)
        onView.showSuccessScreen()
    }
}
