/*
 * Applies the stored direction option to the view: shows the continue button, then the option,
 * then the success screen.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import transfer.ui.TransferScreenView

internal class ChangeEmptyTransferOption(private val option: DirectionViewEntity) {

    fun applyEmptyTransferOption(onView: TransferScreenView) {
        onView.showContinueButton()
        onView.showTransferOption(option)
        onView.showSuccessScreen()
    }
}
