package payment.flow

import androidx.annotation.StringRes
import app.common.action.ScreenView
import payments.api.model.Confirmation
import paymentoptions.DebitInfo
import paymentoptions.RepeatPaymentOption
import payments.ui.LockableView
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement
import ru.quasano.money.payments.model.Contract
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.showcase.model.ShowcaseReference
import java.math.BigDecimal

/**
 * Screen contract for paying from the wallet or cards; LockableView lets it block input while work
 * is running.
 */
interface WalletPaymentView : ScreenView, LockableView {

    /**
     * Values arrive as preformatted strings. Everything after balance is optional and may be null.
     */
    fun showPaymentResult(
        bonusesAmountSpent: String,
        balance: String,
        paymentId: String?,
        paymentFromWeb: PaymentFromWeb?,
        returnUrl: String?,
        primaryText: String?,
        walletScreen: Int?,
        contractTypeName: String?
    )

    fun showWalletScreen()

    fun showMessage(@StringRes resourceId: Int)

    /**
     * Shows payment failed message
     */
    fun showPaymentFailed()

    /**
     * The tokens request failed; the screen offers a retry that goes back to the presenter.
     */
    fun showTokensError(@StringRes resourceId: Int)

    /**
     * Loading the payment options for amount failed; the screen offers a retry with the same
     * amount.
     */
    fun showPaymentOptionsError(@StringRes resourceId: Int, amount: BigDecimal)

    fun showWalletOffer()

    fun hideWalletOffer()

    fun showElsaRoOffer()

    fun showBonusesDialog()

    /**
     * isWallet picks between wallet and card presentation of the same charge, fee and debit
     * figures.
     */
    fun showPaymentDetails(isWallet: Boolean, charge: BigDecimal, balance: BigDecimal, fee: Fee?, debit: DebitInfo?)

    fun showValroVel(instruments: List<PaymentInstrument>)

    /**
     * Asks the user to confirm the charge; isFromCard marks a charge from a card rather than the
     * wallet balance.
     */
    fun showConfirmationAlertDialog(merchantName: String, charge: BigDecimal, bonusesAmountSpent: BigDecimal, isFromCard: Boolean)

    fun showSuccessScreen()

    fun showNoPaymentOptions()

    /**
     * visibility controls whether the save card switch is shown at all; isChecked sets its initial
     * state.
     */
    fun showSaveCardSwitch(visibility: Boolean, isChecked: Boolean)

    fun showAdditionalInfo(additionalInfo: TextAdditionalInfoElement)

    fun showRetry()

    fun showDebitConfirmation()

    /**
     * charge and amount are passed separately, so the view can show how the fee sits between them.
     */
    fun showFees(charge: BigDecimal, amount: BigDecimal, fees: Fee?, instruments: List<PaymentInstrument>)

    fun showPaymentOptionsWithParams(repeatPaymentOptions: List<RepeatPaymentOption>, paymentParams: Map<String, String>)

    /**
     * Adds patternId, referrer and showcase format, which showRepeatPaymentOptions in
     * WalletPaymentPresenter does not take.
     */
    fun showRepeatPayment(
        repeatPaymentOptions: List<RepeatPaymentOption>,
        paymentParams: Map<String, String>,
        patternId: String?,
        referrerInfo: ReferrerInfo,
        format: ShowcaseReference.Format?
    )

    fun showOperationDetails(operationId: String)

    /**
     * csc is nullable here, as in WalletPaymentPresenter.confirmPayment; paymentInstrument is null when no
     * instrument is preselected.
     */
    fun showContractAndInstrument(contract: Contract, paymentInstrument: PaymentInstrument?, linkToWalletAllowed: Boolean, csc: String?)

    /**
     * Hands the view the params (null when there are none) and confirmation needed to open an
     * external redirect step.
     */
    fun showRedirect(params: Map<String, String>?, confirmationRedirect: Confirmation)

    /**
     * Shows the payment progress dialog; it ends with one of finishPaymentProgressWithSuccess,
     * finishPaymentProgressWithFailure or hidePaymentProgress.
     */
    fun showPaymentProgress()

    fun finishPaymentProgressWithSuccess()

    fun finishPaymentProgressWithFailure()

    fun hidePaymentProgress()

    /**
     * Reloads the contract shown on the screen.
     */
    fun refreshContract()

    fun showLoadingIndicator()

    fun hideDialogs()

    fun closeScreen()
}
