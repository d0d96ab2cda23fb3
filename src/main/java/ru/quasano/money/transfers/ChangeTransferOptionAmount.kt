/*
 * Resets the displayed amount to the string "0" in the stored currency on the passed view.
 */
package ru.quasano.money.transfers

import ru.quasano.money.core.model.Currency
import transfer.ui.TransferScreenView

internal class ChangeTransferOptionAmount(private val currency: Currency) {
    fun resetAmount(onView: TransferScreenView) {
        onView.showAmount("0", currency)
    }
}
