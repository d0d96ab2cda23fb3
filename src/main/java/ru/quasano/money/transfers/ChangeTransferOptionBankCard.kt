/*
 * Shows the success screen and then the stored bank card on the passed view, in that order.
 */
package ru.quasano.money.transfers

import ru.quasano.money.banks.model.BankCard
import transfer.ui.TransferScreenView

internal class ChangeTransferOptionBankCard(private val card: BankCard) {
    fun showBankCard(onView: TransferScreenView) {
        onView.showSuccessScreen()
        onView.showBankCard(card)
    }
}
