package transfer.ui

import app.common.action.ScreenView
import app.transfer.model.ConfirmationRedirect
import direction.DirectionViewEntity
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.model.Currency
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferStatus
import cybevio.ConfirmationIconState
import kotlin.Pair

/**
 * Screen contract for a transfer: a presenter drives it through paired show and hide calls, so
 * each element shown must later be hidden by its matching call.
 */
interface TransferScreenView : ScreenView {

    fun showTransferViewModel(viewModel: ConfirmationIconState)

    fun hideTransferOptions()

    fun showContinueButton()

    fun hideContinueButton()

    fun showBankCardLinking()

    /**
     * isInternalLimitExceeded is passed with the whole option list, so the view decides
     * limit-related presentation for all options at once.
     */
    fun showTransferOptions(transferOptions: List<TransferOption>, isInternalLimitExceeded: Boolean)

    fun showAmount(amount: CharSequence, currency: Currency?)

    fun showAmountError(text: CharSequence)

    fun hideAmountError()

    fun showPaymentError(errorText: String)

    /**
     * params carry the string key-value pairs needed by the confirmation step described in
     * confirmationRedirect; null when there are none.
     */
    fun showWebViewConfirmation(params: Map<String, String>?, confirmationRedirect: ConfirmationRedirect)

    fun hideSnackError()

    fun showCardNotAvailable()

    fun showNoOptions()

    fun showTransferOption(viewEntity: DirectionViewEntity, currency: Currency? = null)

    fun showSbpRecipientEditor(isEditRecipient: Boolean = true)

    override fun showProgress()

    override fun hideProgress()

    fun showRetryScreen()

    /**
     * Asks the user to confirm the transfer; content is the text of the confirmation dialog.
     */
    fun showConfirmationDefaultDialog(content: String)

    /**
     * participantSbpBank is required while message and transferHistoryId may be null, so the
     * status screen must render without a message or history id.
     */
    fun showTransferStatus(
        transferToken: String,
        participantSbpBank: SbpBank,
        monetaryAmount: MonetaryAmount,
        transferStatus: TransferStatus,
        message: String?,
        transferHistoryId: String?
    )

    fun showTransferForm()

    fun showSubtitle(text: CharSequence)

    fun showEmptyOptions()

    fun showTransferError(message: String?, isSbpTransfer: Boolean)

    fun showLimitWarning()

    fun showSuccessScreen()

    /**
     * transferHistoryId and paymentConfirmation may be null; isSuccess and status are both passed,
     * so the view gets the outcome flag and the raw status separately.
     */
    fun showOperationResult(
        transferHistoryId: String?,
        paymentConfirmation: PaymentConfirmation?,
        isSuccess: Boolean,
        status: TransferStatus,
        isIncomingOperation: Boolean
    )

    fun showShowcase(showcase: Showcase)

    /**
     * Each hint pairs the value put into the amount field with the label shown for it; a null list
     * shows no hints.
     */
    fun showAmountHints(amountHints: List<Pair<CharSequence, CharSequence>>?)

    fun hideAmountHints()

    /**
     * Shows the terms text; url is null when the text carries no link.
     */
    fun showTermsAndConditions(text: CharSequence, url: String?)

    fun showAddFunds(isAddFunds: Boolean)

    fun hideAddFunds()

    fun showPaymentFailure()

    fun hidePaymentFailure()

    fun showTitle(title: CharSequence)

    fun hideTitle()

    fun showCardSelection()

    fun hideCardSelection()

    fun showSbpBankSelection()

    fun showTransferTimeout()

    fun showWalletBalance()

    fun hideWalletBalance()

    fun hideLoadingOptions()

    fun showSbpBanks()

    fun showBankCard(bankCard: BankCard)

    /**
     * Ends the progress with the success state.
     */
    fun finishProgressWithSuccess()

    /**
     * Ends the progress with the failure state and hides it after delayBeforeHiding; the unit is
     * not fixed by this contract.
     */
    fun finishProgressWithFailureAndHide(delayBeforeHiding: Long)

    fun showOptionEntity(viewEntity: DirectionViewEntity)

    fun showConfirmationSbpDialog(title: String, content: String)

    fun setBindCardAvailable(canBindCard: Boolean)

    /**
     * The tokens request failed; the screen shows errorText with a retry.
     */
    fun showTokensError(errorText: String)

    fun showSbpError(errorText: String)

    fun hideSbpRecipient()

    fun showConfirmation(confirmation: ConfirmationRedirect)

    fun showLoadingDialog()

    fun showSuspiciousRecipientInformer()

    fun hideSuspiciousRecipientInformer()

    fun showRecipientOverflowDialog()

    fun showAnonymousRecipientDialog()

    fun showPersonalInfoRequiredAlertDialog()

    fun showSimplifiedIdentificationRequiredDialog()

    fun showFullIdentificationRequiredDialog()
}
