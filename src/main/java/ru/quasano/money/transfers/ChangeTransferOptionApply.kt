package ru.quasano.money.transfers

import direction.DirectionViewEntity
import ru.quasano.money.core.model.Currency
import transfer.ui.TransferView2

internal class ChangeTransferOptionApply(
    private val option: DirectionViewEntity,
    private val currency: Currency,
) {
    /**
     * The snack error is hidden before the option is shown, so the success screen appears without
     * a leftover error.
     */
    fun applyTransferOption(onView: TransferView2) {
        onView.hideSnackError()
        onView.showTransferOption(option, currency)
        onView.showSuccessScreen()
    }
}
