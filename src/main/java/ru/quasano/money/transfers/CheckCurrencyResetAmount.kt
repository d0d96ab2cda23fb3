/*
 * Shows an amount of "0" in the stored currency, which is the same call ChangeTransferOptionAmount
 * makes.
 */
package ru.quasano.money.transfers

import ru.quasano.money.core.model.Currency
import transfer.ui.TransferScreenView

internal class CheckCurrencyResetAmount(private val currency: Currency) {
    fun resetAmountForCurrency(onView: TransferScreenView) {
        onView.showAmount("0", currency)
    }
}
