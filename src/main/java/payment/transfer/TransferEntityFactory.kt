/*
 * Contract for building DirectionViewEntity values for each kind of transfer option, recipient,
 * wallet balance or bank card. It also builds an optional confirmation view model from the form
 * state.
 */
package payment.transfer

import direction.DirectionViewEntity
import transfer.options.TransferRecipientParams
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance
import cybevio.ConfirmationSbpViewModel
import transfer.ui.TransferFormState

interface TransferEntityFactory {
    fun createDefaultEntity(): DirectionViewEntity
    fun createWalletEntity(walletBalance: YandexMoneyWalletBalance, option: TransferOptionWallet): DirectionViewEntity
    /**
     * Takes the add-funds flag and the contact name along with the recipient params. recipientInfo
     * and contactName may be null.
     */
    fun createRecipientEntity(recipientParams: TransferRecipientParams, recipientInfo: RecipientInfo?, isAddFunds: Boolean, contactName: String?): DirectionViewEntity
    fun createBankCardEntity(bankCard: BankCard): DirectionViewEntity
    /**
     * participantSbpBank defaults to null, so callers may omit the bank.
     */
    fun createSbpMe2MeEntity(transferOption: TransferOptionSbpMe2Me,
                             participantSbpBank: SbpBank?  = null): DirectionViewEntity
    /**
     * May return null, so callers must handle having no confirmation view model for the given
     * state.
     */
    fun createSbpConfirmationViewModel(state: TransferFormState): ConfirmationSbpViewModel?
    fun createBankCardOptionEntity(transferOption: TransferOptionBankCard): DirectionViewEntity
    fun createLinkedBankCardEntity(transferOption: TransferOptionLinkedBankCard): DirectionViewEntity
    fun createSberPayEntity(transferOption: TransferOptionSberPay): DirectionViewEntity
}
