/*
 * Clears any snack error first, then shows the stored option together with the stored currency,
 * and finally shows the success screen.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import ru.quasano.money.core.model.Currency
import transfer.ui.TransferScreenView

internal class ChangeTransferOptionApply(
    private val option: DirectionViewEntity,
    private val currency: Currency,
) {
    fun applyTransferOption(onView: TransferScreenView) {
        onView.hideSnackError()
        onView.showTransferOption(option, currency)
        onView.showSuccessScreen()
    }
}
