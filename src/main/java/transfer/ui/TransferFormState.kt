package transfer.ui

import java.math.BigDecimal

import transfer.options.TransferRecipientParams

import app.transfer.model.ConfirmationRedirect

import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.contacts.domain.AmountHint
import ru.quasano.money.transfers.TransferProcessStatus
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.PersonalInfoElement
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.TransferOption

/**
 * Holds the transfer form's data and UI flags. Getters return null until the matching setter, or a
 * loaded recipient, has supplied a value.
 */
interface TransferFormState {
    fun setDefaultOption(transferOption: TransferOption?)
    /**
     * The input state round-trips through ConfirmationRedirect, so it can be restored after
     * returning from an external confirmation.
     */
    fun getInputState(): ConfirmationRedirect
    fun setInputState(state: ConfirmationRedirect)
    fun getSelectedOption(): TransferOption?
    fun getRecipientInfo(): RecipientInfo?
    fun getRecipientParams(): TransferRecipientParams?
    fun getSuggestedOption(): TransferOption?
    fun getPersonalInfoElements(): List<PersonalInfoElement>?
    fun getTransferOptions(): List<TransferOption>?
    fun getProcessStatus(): TransferProcessStatus?
    fun getBankCard(): BankCard?
    fun getCsc(): String?
    fun getCharge(): BigDecimal?
    fun getFee(): BigDecimal?
    fun getComment(): String?
    fun getCurrency(): CurrencyCode?
    fun getPersonalInfoParams(): Map<String, String>?
    fun getAmountHints(): List<AmountHint>?
    fun isValid(): Boolean
    /**
     * Nullable getters represent data that is absent before the recipient and options load;
     * callers must handle null.
     */
    fun getMessage(): String?
    fun getRecipientId(): String?
    fun getContactName(): String?
    fun getRecipientTitle(): String?
    fun getDefaultCurrency(): CurrencyCode?

    fun isConfirmed(): Boolean
    /**
     * The is-flags are separate queries, so one state can hold several at once, such as submitted
     * and processing.
     */
    fun isSubmitted(): Boolean
    fun isBalanceSufficient(): Boolean
    fun isCharged(): Boolean
    fun isEmpty(): Boolean
    fun isAvailable(): Boolean
    fun isProcessing(): Boolean
    fun isWalletAvailable(): Boolean

    /**
     * The default currency is stored separately from the selected currency set by setCurrency.
     */
    fun setDefaultCurrency(currency: CurrencyCode?)
    fun setCancelable(isCancelable: Boolean)
    fun setConfirmed(isConfirmed: Boolean)
    fun setSubmitEnabled(isSubmitEnabled: Boolean)
    fun setPaymentEnabled(isPaymentEnabled: Boolean)
    fun setLoading(isLoading: Boolean)
    fun setVisible(isVisible: Boolean)
    /**
     * This only records the auto-confirm preference; this interface does not define when it takes
     * effect.
     */
    fun setAutoConfirm(isAutoConfirm: Boolean)

    fun setBankCard(bankCard: BankCard?)
    fun setCurrency(currency: CurrencyCode?)
    fun setPhone(phone: String?)
    fun setErrorMessage(errorMessage: String?)
    fun setRecipientId(recipientId: String?)
    fun setRecipientName(recipientName: String?)
    fun setRecipientParams(transferRecipientParams: TransferRecipientParams?)
    fun setRecipientInfo(recipientInfo: RecipientInfo?)
    fun setTransferOptions(transferOptions: List<TransferOption>?)
    fun setPersonalInfoParams(personalInfoParams: Map<String, String>?)
    fun setAmountText(amount: String?)

    fun setComment(comment: String?)
    fun setFeeVisible(visible: Boolean)
    fun setAmountHints(hints: List<AmountHint>?)
    fun setProcessStatus(processStatus: TransferProcessStatus?)
    fun setPersonalInfoElements(personalInfoElements: List<PersonalInfoElement>?)
    fun setSelectedOption(selectedOption: TransferOption?)

    /**
     * Charge and fee are independent values; setting one does not recompute the other. Null clears
     * the amount.
     */
    fun setCharge(charge: BigDecimal?)
    fun setFee(fee: BigDecimal?)
}
