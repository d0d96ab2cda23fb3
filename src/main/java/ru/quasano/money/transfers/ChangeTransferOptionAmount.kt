package ru.quasano.money.transfers

import ru.quasano.money.core.model.Currency
import transfer.ui.TransferView2

internal class ChangeTransferOptionAmount(private val currency: Currency) {
    /**
     * Always shows a literal "0" amount in the currency fixed at construction.
     */
    fun resetAmount(onView: TransferView2) {
        onView.showAmount("0", currency)
    }
}
