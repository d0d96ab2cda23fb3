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
internal interface TransferView2 : ScreenView {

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

    fun showAmount(amount: CharSequence, currency: Currency)

    fun showAmountError(text: CharSequence)

    fun hideAmountError()

    fun showPaymentError(errorText: String)

    /**
     * params carry the string key-value pairs needed by the confirmation step described in
     * confirmationRedirect.
     */
    fun redirectToConfirmation(params: Map<String, String>, confirmationRedirect: ConfirmationRedirect)

    fun showSnackError(errorText: String)

    fun hideSnackError()

    fun showCardNotAvailable()

    fun showNoOptions()

    fun showSelectedTransferOption(viewEntity: DirectionViewEntity, currency: Currency? = null)

    fun showSbpRecipientScreen(isEditRecipient: Boolean = true)

    fun showProgress()

    fun hideProgress()

    fun showRetryScreen()

    fun showPaymentComment(content: String)

    /**
     * transferHistoryId is required while participantSbpBank and message may be null, so the
     * status screen must render without a bank or message.
     */
    fun showTransferStatus(
        transferToken: String,
        participantSbpBank: SbpBank?,
        monetaryAmount: MonetaryAmount,
        transferStatus: TransferStatus,
        message: String?,
        transferHistoryId: String
    )

    fun showTransferForm()

    fun showSubtitle(text: CharSequence)

    fun showEmptyOptions()

    fun showTransferError(message: String, isSbpTransfer: Boolean)

    fun showLimitWarning()

    fun showSuccessScreen()

    /**
     * paymentConfirmation may be null; isSuccess and status are both passed, so the view gets the
     * outcome flag and the raw status separately.
     */
    fun showOperationResult(
        transferHistoryId: String,
        paymentConfirmation: PaymentConfirmation?,
        isSuccess: Boolean,
        status: TransferStatus,
        isIncomingOperation: Boolean
    )

    fun showShowcase(showcase: Showcase)

    fun showAmountHints(amountHints: List<Pair<CharSequence, CharSequence>>)

    fun hideAmountHints()

    fun showLinkText(text: CharSequence, url: String)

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

    fun showLoadingOptions()

    fun hideLoadingOptions()

    fun showSbpBanks()

    fun showBankCard(bankCard: BankCard)

    /**
     * delayBeforeHiding is a Long, and its unit is not fixed by this contract.
     */
    fun hideAfterDelay(delayBeforeHiding: Long)

    fun showOptionEntity(viewEntity: DirectionViewEntity)

    fun showInfoDialog(title: String?, content: String?)

    fun setBindCardAvailable(canBindCard: Boolean)

    fun showDialogError(errorText: String?)

    fun hideSbpRecipient()

    fun showConfirmation(confirmation: ConfirmationRedirect)

    fun showLoadingDialog()
}
