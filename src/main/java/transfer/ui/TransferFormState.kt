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
    fun getInputState(): ConfirmationRedirect?
    fun setInputState(state: ConfirmationRedirect?)
    fun getSelectedOption(): TransferOption?
    fun getRecipientInfo(): RecipientInfo?
    fun getRecipientParams(): TransferRecipientParams?
    fun getSuggestedOption(): TransferOption?
    fun setSuggestedOption(suggestedOption: TransferOption?)
    fun getPersonalInfoElements(): List<PersonalInfoElement>?
    fun getTransferOptions(): List<TransferOption>?
    fun getProcessStatus(): TransferProcessStatus
    fun getBankCard(): BankCard?
    fun getCsc(): String?
    fun setCsc(csc: String?)
    /**
     * Reads 0 until setCharge was called.
     */
    fun getCharge(): BigDecimal
    /**
     * Reads 0 until a fee was set; a null fee reads back as 0 as well.
     */
    fun getFee(): BigDecimal
    fun getComment(): String?
    /**
     * Must not be read before setCurrency was called.
     */
    fun getCurrency(): CurrencyCode
    fun getPersonalInfoParams(): Map<String, String>?
    fun getAmountHints(): List<AmountHint>?
    /**
     * Nullable getters represent data that is absent before the recipient and options load;
     * callers must handle null.
     */
    fun getMessage(): String?
    fun setMessage(message: String?)
    fun getRecipientId(): String?
    fun getContactName(): String?
    fun setContactName(contactName: String?)
    /**
     * The token of the transfer being processed, null before a transfer was started.
     */
    fun getToken(): String?
    fun setToken(token: String?)
    /**
     * Must not be read before setDefaultCurrency was called.
     */
    fun getDefaultCurrency(): CurrencyCode

    fun isConfirmed(): Boolean
    /**
     * The is-flags are separate queries, so one state can hold several at once, such as submitted
     * and processing.
     */
    fun isSubmitted(): Boolean
    fun isCharged(): Boolean
    fun isEmpty(): Boolean
    fun isAvailable(): Boolean
    fun setAvailable(isAvailable: Boolean)
    fun isProcessing(): Boolean
    fun isWalletAvailable(): Boolean
    fun isVisible(): Boolean
    fun isFeeVisible(): Boolean
    /**
     * True when the transfer was started for Sber Pay.
     */
    fun isSberPayTransfer(): Boolean
    fun setSberPayTransfer(isSberPayTransfer: Boolean)
    fun setWaitingForPayment(isWaitingForPayment: Boolean)
    /**
     * False locks the form against edits.
     */
    fun setEditable(isEditable: Boolean)

    /**
     * The default currency is stored separately from the selected currency set by setCurrency.
     */
    fun setDefaultCurrency(currency: CurrencyCode)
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
    fun setCurrency(currency: CurrencyCode)
    fun setRecipientId(recipientId: String?)
    fun setRecipientParams(transferRecipientParams: TransferRecipientParams?)
    fun setRecipientInfo(recipientInfo: RecipientInfo?)
    fun setTransferOptions(transferOptions: List<TransferOption>?)
    fun setPersonalInfoParams(personalInfoParams: Map<String, String>?)

    fun setComment(comment: String?)
    fun setFeeVisible(visible: Boolean)
    fun setAmountHints(hints: List<AmountHint>?)
    fun setProcessStatus(processStatus: TransferProcessStatus)
    fun setPersonalInfoElements(personalInfoElements: List<PersonalInfoElement>?)

    /**
     * Charge and fee are independent values; setting one does not recompute the other. A null fee
     * is stored as 0.
     */
    fun setCharge(charge: BigDecimal)
    fun setFee(fee: BigDecimal?)
}
