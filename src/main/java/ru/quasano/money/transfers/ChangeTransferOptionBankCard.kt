package ru.quasano.money.transfers

import ru.quasano.money.banks.model.BankCard
import transfer.ui.TransferView2

internal class ChangeTransferOptionBankCard(private val card: BankCard) {
    /**
     * The success screen is shown first and the card is drawn onto it.
     */
    fun showBankCard(onView: TransferView2) {
        onView.showSuccessScreen()
        onView.showBankCard(card)
    }
}
