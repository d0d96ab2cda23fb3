package ru.quasano.money.transfers

import ru.quasano.money.core.model.Currency
import transfer.ui.TransferView2

internal class CheckCurrencyResetAmount(private val currency: Currency) {
    /**
     * Always shows a literal "0" amount in the stored currency.
     */
    fun resetAmountForCurrency(onView: TransferView2) {
        onView.showAmount("0", currency)
    }
}
