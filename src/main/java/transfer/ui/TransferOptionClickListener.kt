/*
 * Receives the user's choice of transfer option, with one callback per option type: linked bank
 * card, bank card, SBP me-to-me, SberPay or wallet.
 */
package transfer.ui

import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance

interface TransferOptionClickListener {
    fun onLinkedBankCardSelected(transferOption: TransferOptionLinkedBankCard)
    fun onBankCardSelected(transferOption: TransferOptionBankCard)
    fun onSbpMe2MeSelected(transferOption: TransferOptionSbpMe2Me)
    fun onSberPaySelected(transferOption: TransferOptionSberPay)
    /**
     * Only the wallet callback also receives a balance, passed alongside the chosen option.
     */
    fun onWalletSelected(
        transferOption: TransferOptionWallet,
        walletBalance: YandexMoneyWalletBalance
    )
}
