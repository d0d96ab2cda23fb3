/*
 * Stores each value of the transfer form under its own fixed string key in a Bundle that the
 * caller passes in, and reads it back from that Bundle with no other state kept. Each getter reads
 * the key its setter writes, but some pairs go by different names, such as setSubmitEnabled with
 * isConfirmed or setDefaultOption with getSelectedOption. Domain values that are not parcelable
 * themselves are wrapped in parcelable holders when written and unwrapped when read. Money amounts
 * go through Float, and some setters remove their key on null while others store a null.
 */
package transfer.ui

import android.os.Bundle
import extensions.fromMap
import extensions.toMap
import java.math.BigDecimal
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.contacts.domain.AmountHint
import ru.quasano.money.galvaRen.model.parcelable.ElsaRoParcelable
import ru.quasano.money.transfers.TransferProcessStatus
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.PersonalInfoElement
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.parcelables.ConfirmationRedirectParcelable
import ru.quasano.money.transfers.repository.SbpParams
import ru.quasano.money.transfers.repository.parcelables.RecipientParcelable
import ru.quasano.money.transfers.repository.parcelables.TransferOptionParcelable
import ru.quasano.money.transfers.repository.parcelables.TransferOptionsParcelable
import app.transfer.model.ConfirmationRedirect
import transfer.options.TransferRecipientParams

/**
 * All state lives in the given Bundle, so two instances built on the same Bundle see each other's
 * writes, and whoever owns the Bundle decides how long the values last.
 */
class TransferStateBundle(
    val bundle: Bundle
) : TransferFormState {

    /**
     * Writes the key that isConfirmed reads, and isConfirmed returns true until this has been
     * called.
     */
    override fun setSubmitEnabled(value: Boolean) {
        bundle.putBoolean(SUBMIT_ENABLED, value)
    }

    override fun isConfirmed(): Boolean {
        return bundle.getBoolean(SUBMIT_ENABLED, true)
    }

    /**
     * Writes the key that isWalletAvailable reads, which also defaults to true when nothing has
     * been stored yet.
     */
    override fun setPaymentEnabled(value: Boolean) {
        bundle.putBoolean(PAYMENT_ENABLED, value)
    }

    override fun isWalletAvailable(): Boolean {
        return bundle.getBoolean(PAYMENT_ENABLED, true)
    }

    override fun setComment(value: String?) {
        // A null removes the key instead of storing a null, so getComment returns null and never
        // an earlier comment.
        if (value == null) {
            bundle.remove(COMMENT)
        } else {
            bundle.putString(COMMENT, value)
        }
    }

    override fun getComment(): String? {
        return bundle.getString(COMMENT)
    }

    override fun setContactName(value: String?) {
        if (value == null) {
            bundle.remove(CONTACT_NAME)
        } else {
            bundle.putString(CONTACT_NAME, value)
        }
    }

    override fun getContactName(): String? {
        return bundle.getString(CONTACT_NAME)
    }

    override fun setVisible(value: Boolean) {
        bundle.putBoolean(DEFAULT_DIALOG_VISIBLE, value)
    }

    override fun isVisible(): Boolean {
        return bundle.getBoolean(DEFAULT_DIALOG_VISIBLE, false)
    }

    /**
     * Writes the key that isCharged reads, and isCharged returns false until this has been called.
     */
    override fun setConfirmed(value: Boolean) {
        bundle.putBoolean(DEFAULT_TRANSFER_CONFIRMED, value)
    }

    override fun isCharged(): Boolean {
        return bundle.getBoolean(DEFAULT_TRANSFER_CONFIRMED, false)
    }

    override fun setFee(value: BigDecimal?) {
        // A null fee is stored as 0f, so getFee later returns 0.0 and not null.
        bundle.putFloat(FEE, value?.toFloat() ?: 0f)
    }

    override fun setAvailable(value: Boolean) {
        bundle.putBoolean(FEE_CONFIRMED, value)
    }

    override fun isAvailable(): Boolean {
        return bundle.getBoolean(FEE_CONFIRMED, false)
    }

    /**
     * getCurrency casts this key's value with no null check, so this must run before getCurrency
     * is called on the same Bundle.
     */
    override fun setCurrency(value: CurrencyCode) {
        bundle.putSerializable(FEE_CURRENCY, value)
    }

    override fun setProcessStatus(value: TransferProcessStatus) {
        bundle.putSerializable(TRANSFER_STATUS, value)
    }

    override fun getProcessStatus(): TransferProcessStatus {
        // Returns CREATED when the key is absent or holds another type, for example on a fresh
        // Bundle.
        return bundle.getSerializable(TRANSFER_STATUS) as? TransferProcessStatus
            ?: TransferProcessStatus.CREATED
    }

    override fun setDefaultCurrency(value: CurrencyCode) {
        bundle.putSerializable(DEFAULT_CURRENCY, value)
    }

    override fun getDefaultCurrency(): CurrencyCode {
        // The plain cast throws when setDefaultCurrency was never called on this Bundle, so
        // callers must set the currency first.
        return bundle.getSerializable(DEFAULT_CURRENCY) as CurrencyCode
    }

    /**
     * Writes the key that isSubmitted reads, and isSubmitted defaults to false.
     */
    override fun setAutoConfirm(value: Boolean) {
        bundle.putBoolean(AUTO_CONFIRM, value)
    }

    override fun isSubmitted(): Boolean {
        return bundle.getBoolean(AUTO_CONFIRM, false)
    }

    override fun setTransferOptions(value: List<TransferOption>?) {
        // A null list stores a null under the key rather than removing it, so the getter still
        // returns null, but the key now counts toward isEmpty.
        bundle.putParcelable(
            TRANSFER_OPTIONS,
            value?.let { TransferOptionsParcelable(it) }
        )
    }

    override fun getTransferOptions(): List<TransferOption>? {
        return bundle.getParcelable<TransferOptionsParcelable>(TRANSFER_OPTIONS)?.value
    }

    override fun setSuggestedOption(value: TransferOption?) {
        // The wrapper is created even for a null option, and getSuggestedOption then returns that
        // wrapper's null value.
        bundle.putParcelable(SUGGESTED_OPTION, TransferOptionParcelable(value))
    }

    override fun getSuggestedOption(): TransferOption? {
        return bundle.getParcelable<TransferOptionParcelable>(SUGGESTED_OPTION)?.value
    }

    override fun setAmountHints(value: List<AmountHint>?) {
        if (value == null) {
            bundle.remove(AMOUNT_HINTS)
        } else {
            // putParcelableArrayList needs an ArrayList, so the list is copied, and later changes
            // to the caller's list are not seen in the Bundle.
            bundle.putParcelableArrayList(AMOUNT_HINTS, ArrayList(value))
        }
    }

    override fun getAmountHints(): List<AmountHint>? {
        return bundle.getParcelableArrayList<AmountHint>(AMOUNT_HINTS)
    }

    override fun setInputState(value: ConfirmationRedirect?) {
        bundle.putParcelable(INPUT_STATE, ConfirmationRedirectParcelable(value))
    }

    override fun getInputState(): ConfirmationRedirect? {
        return bundle.getParcelable<ConfirmationRedirectParcelable>(INPUT_STATE)?.value
    }

    override fun setToken(value: String?) {
        // A null is stored as a key holding null rather than removed, and getToken returns null
        // either way.
        bundle.putString(TOKEN, value)
    }

    override fun getToken(): String? {
        return bundle.getString(TOKEN)
    }

    /**
     * Writes the key that getRecipientId reads.
     */
    override fun setRecipientId(value: String?) {
        bundle.putString(SESSION, value)
    }

    override fun getRecipientId(): String? {
        return bundle.getString(SESSION)
    }

    /**
     * Writes the key that isProcessing reads, and getBoolean without a default returns false when
     * the key is absent.
     */
    override fun setLoading(value: Boolean) {
        bundle.putBoolean(CARD_VALIDATED, value)
    }

    override fun isProcessing(): Boolean {
        return bundle.getBoolean(CARD_VALIDATED)
    }

    override fun setSberPayTransfer(value: Boolean) {
        bundle.putBoolean(SBER_PAY_TRANSFER, value)
    }

    override fun isSberPayTransfer(): Boolean {
        return bundle.getBoolean(SBER_PAY_TRANSFER, false)
    }

    override fun setWaitingForPayment(value: Boolean) {
        bundle.putBoolean(WAITING_FOR_PAYMENT, value)
    }

    override fun setEditable(value: Boolean) {
        bundle.putBoolean(EDITABLE, value)
    }

    override fun setBankCard(value: BankCard?) {
        bundle.putParcelable(BANK_CARD, value)
    }

    override fun getBankCard(): BankCard? {
        return bundle.getParcelable(BANK_CARD)
    }

    override fun setRecipientParams(value: TransferRecipientParams?) {
        // The recipient is spread over up to three keys that getRecipientParams puts back
        // together.
        when (value) {
            null -> {
                bundle.remove(RECEIVER)
                bundle.remove(RECEIVER_SBP)
                bundle.remove(RECEIVER_LINKED_CARD)
            }
            else -> {
                // The recipient is always written for a non-null value, because getRecipientParams
                // returns null without it.
                bundle.putParcelable(RECEIVER, RecipientParcelable(value.recipient))
                val sbpParams = value.sbpParams
                if (sbpParams != null) {
                    bundle.putParcelable(RECEIVER_SBP, sbpParams)
                } else {
                    // The optional keys are removed when missing, so a recipient without SBP
                    // params does not pick up those of an earlier recipient on read.
                    bundle.remove(RECEIVER_SBP)
                }
                val elsaRo = value.elsaRo
                if (elsaRo != null) {
                    bundle.putParcelable(RECEIVER_LINKED_CARD, ElsaRoParcelable(elsaRo))
                } else {
                    bundle.remove(RECEIVER_LINKED_CARD)
                }
            }
        }
    }

    override fun getRecipientParams(): TransferRecipientParams? {
        // Returns null whenever no recipient is stored, even if the SBP or linked-card keys are
        // still present.
        return bundle.getParcelable<RecipientParcelable>(RECEIVER)?.value
            ?.let { recipient ->
                TransferRecipientParams(
                    recipient = recipient,
                    sbpParams = bundle.getParcelable<SbpParams>(RECEIVER_SBP),
                    elsaRo = bundle
                        .getParcelable<ElsaRoParcelable>(RECEIVER_LINKED_CARD)
                        ?.value
                )
            }
    }

    override fun setRecipientInfo(value: RecipientInfo?) {
        if (value == null) {
            bundle.remove(RECIPIENT_INFO)
        } else {
            bundle.putParcelable(RECIPIENT_INFO, value)
        }
    }

    override fun getRecipientInfo(): RecipientInfo? {
        return bundle.getParcelable(RECIPIENT_INFO)
    }

    override fun setPersonalInfoElements(value: List<PersonalInfoElement>?) {
        if (value == null) {
            bundle.remove(RECIPIENT_INFO_ELEMENTS)
        } else {
            bundle.putParcelableArrayList(RECIPIENT_INFO_ELEMENTS, ArrayList(value))
        }
    }

    override fun getPersonalInfoElements(): List<PersonalInfoElement>? {
        return bundle.getParcelableArrayList<PersonalInfoElement>(RECIPIENT_INFO_ELEMENTS)
    }

    override fun setPersonalInfoParams(value: Map<String, String>?) {
        // A null map changes nothing here, so an earlier map stays readable. A non-null map is
        // turned into a nested Bundle by fromMap, and getPersonalInfoParams turns it back with
        // toMap.
        value?.let { bundle.putBundle(RECIPIENT_INFO_PARAMS, fromMap(value)) }
    }

    override fun getPersonalInfoParams(): Map<String, String>? {
        return bundle.getBundle(RECIPIENT_INFO_PARAMS)?.toMap()
    }

    override fun setDefaultOption(value: TransferOption?) {
        // Writes the key that getSelectedOption reads, wrapping even a null option the same way as
        // setSuggestedOption.
        bundle.putParcelable(DEFAULT_OPTION, TransferOptionParcelable(value))
    }

    override fun setCharge(value: BigDecimal) {
        // The charge is stored as a Float, so it keeps only float precision.
        bundle.putFloat(CHARGE, value.toFloat())
    }

    override fun getCharge(): BigDecimal {
        // Going through Float.toString keeps the short decimal form: 10.1f becomes
        // BigDecimal("10.1"), while converting the float to double would give a long binary
        // expansion. An absent key reads as 0f and gives 0.0.
        return BigDecimal(bundle.getFloat(CHARGE).toString())
    }

    override fun getCurrency(): CurrencyCode {
        // Same plain cast as getDefaultCurrency: it throws unless setCurrency was called on this
        // Bundle.
        return bundle.getSerializable(FEE_CURRENCY) as CurrencyCode
    }

    override fun getFee(): BigDecimal {
        // Same Float route as getCharge: a fee set to null or never set comes back as BigDecimal
        // 0.0.
        return BigDecimal(bundle.getFloat(FEE).toString())
    }

    override fun setFeeVisible(value: Boolean) {
        bundle.putBoolean(FEE_VISIBLE, value)
    }

    override fun isFeeVisible(): Boolean {
        return bundle.getBoolean(FEE_VISIBLE, false)
    }

    override fun getSelectedOption(): TransferOption? {
        // Reads the key written by setDefaultOption, not the one written by setSuggestedOption.
        return bundle.getParcelable<TransferOptionParcelable>(DEFAULT_OPTION)?.value
    }

    override fun setCsc(value: String?) {
        // Writes the key that getCsc reads. A null is stored as a key holding null.
        bundle.putString(CHOICE, value)
    }

    override fun getCsc(): String? {
        return bundle.getString(CHOICE)
    }

    override fun getMessage(): String? {
        return bundle.getString(MESSAGE)
    }

    override fun setMessage(value: String?) {
        if (value == null) {
            bundle.remove(MESSAGE)
        } else {
            bundle.putString(MESSAGE, value)
        }
    }

    override fun isEmpty(): Boolean {
        // True only while no key has ever been put. Removed keys no longer count, but stored nulls
        // such as a null token or null option list do.
        return bundle.isEmpty
    }

    /**
     * The key strings are the only link between setters and getters, and every key is distinct, so
     * no two values overwrite each other. Changing a string means values in Bundles written under
     * the old key are no longer found.
     */
    companion object {
        private const val MESSAGE = "message"
        private const val TRANSFER_OPTIONS = "transferOptions"

        private const val SUBMIT_ENABLED = "waitingCvc"
        private const val PAYMENT_ENABLED = "waitingAddCard"

        private const val COMMENT = "termsAndConditionsUrl"
        private const val CONTACT_NAME = "contactName"
        private const val DEFAULT_DIALOG_VISIBLE = "isDefaultConfirmDialogShowing"
        private const val DEFAULT_TRANSFER_CONFIRMED = "isDefaultTransferConfirmed"

        private const val FEE = "fee"
        private const val FEE_CONFIRMED = "isSbpTransferConfirmed"
        private const val FEE_CURRENCY = "feeCurrency"
        private const val TRANSFER_STATUS = "transferProcessStatus"

        private const val DEFAULT_CURRENCY = "transferCurrency"
        private const val AUTO_CONFIRM = "isInternalLimitExceeded"
        private const val SUGGESTED_OPTION = "selectedCandidateTransferOption"
        private const val AMOUNT_HINTS = "amountHints"
        private const val INPUT_STATE = "transfer_confirmation"
        private const val TOKEN = "transferToken"
        private const val SESSION = "tmxSessionId"
        private const val CARD_VALIDATED = "isSberPayTransferConfirmed"
        private const val SBER_PAY_TRANSFER = "isSberPayTransfer"
        private const val WAITING_FOR_PAYMENT = "isWaitingForPayment"
        private const val EDITABLE = "isEditable"
        private const val BANK_CARD = "bankCard"

        private const val RECEIVER = "recipient"
        private const val RECEIVER_SBP = "recipientSbp"
        private const val RECEIVER_LINKED_CARD = "recipientElsaRo"
        private const val RECIPIENT_INFO = "recipientInfo"
        private const val RECIPIENT_INFO_ELEMENTS = "personalInfo"
        private const val RECIPIENT_INFO_PARAMS = "personalInfoParams"
        private const val DEFAULT_OPTION = "selectedTransferOption"
        private const val FEE_VISIBLE = "isCybeVioDialogShowing"
        private const val CHOICE = "csc"
        private const val CHARGE = "charge"
    }
}
