/*
 * Drives one payment from its form params to a shown result. showPaymentParams resets the flow and
 * shows the contract, confirmPayment stores the chosen instrument and requests a token, and
 * onTokenReceived shows the fees and a confirmation dialog. continuePayment then checks the
 * receipt email and the app lock, and processPayment confirms with the server and turns the answer
 * into a stored success or error command. Each server call runs on backgroundExecutor, and its
 * outcome is applied inside Async.runOnMainThread; the status field records the step reached, and
 * saveState and restoreState carry the fields across recreation.
 */
package ru.quasano.money.payments.payment.v4

import account.AccountProvider
import account.prefs.AppPreferences
import api.result.Outcome
import apiclient.ApiClientProvider
import app.datetime.format.DebouncedAction
import app.payments.cards.findLoyaltyCard
import app.payments.cards.toPaymentMethod
import error.mapping.ItemsSource
import payment.PaymentMethodData
import payment.flow.PaymentInstrumentMapper
import payment.flow.PaymentMessages
import payment.flow.WalletPaymentPresenter
import payment.flow.PaymentState
import payment.flow.WalletPaymentView
import payment.options.profiling.PaymentOptionsProvider
import paymentoptions.DebitInfo
import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import paymentoptions.WalletOption
import payments.api.dto.PaymentSuccessResponse
import payments.api.dto.TokensSuccessResponse
import payments.api.error.PaymentApiRepository
import payments.api.request.ConfirmationRequest
import payments.ui.PaymentFormState
import repositories.OperationDetailsRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.api.model.CancellationDetailsReason
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.LoyaltyProgramData
import ru.quasano.money.payments.api.model.PaymentProcessStatus
import ru.quasano.money.payments.api.model.PaymentStatus
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement
import ru.quasano.money.payments.model.Contract
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentDetails
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import java.math.BigDecimal

/**
 * Runs one payment of the v4 payments API for PaymentsActivity: shows the contract built from the
 * payment params, requests a payment token for the chosen instrument, asks the user to confirm
 * the charge (and the app lock, when enabled), confirms the payment and hands the result to the
 * view. View calls are posted to the main thread; while no view is attached they wait and run on
 * attachView.
 */
class PaymentScreenPresenter(
    view: WalletPaymentView,
    internal val paymentApiRepository: PaymentApiRepository,
    private val paymentOptionsProvider: PaymentOptionsProvider,
    private val addressBookRepository: ItemsSource,
    private val operationDetailsRepository: OperationDetailsRepository,
    private val apiClientProvider: ApiClientProvider<*>,
    private val messages: PaymentMessages,
    private val maxGalvaRen: Long,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    private val isLockEnabled: () -> Boolean,
    private val accountProvider: AccountProvider,
    private val amountDebouncer: DebouncedAction,
    private val instrumentMapper: PaymentInstrumentMapper,
    private val prefs: AppPreferences,
    private val backgroundExecutor: (() -> Unit) -> Unit
) : WalletPaymentPresenter {

    /**
     * Nullable so detachView can drop it; onView queues commands while it is null.
     */
    private var view: WalletPaymentView? = view

    /**
     * Commands posted while no view was attached; attachView runs them in order.
     */
    private val pendingCommands = mutableListOf<(WalletPaymentView) -> Unit>()

    /**
     * Kept until showSuccess or showPaymentError runs them, so a result that arrives while the
     * screen is paused is shown on resume.
     */
    private var pendingSuccess: ((WalletPaymentView) -> Unit)? = null
    private var pendingError: ((WalletPaymentView) -> Unit)? = null

    /**
     * Set by showPaymentParams or restoreState; methods that read it earlier throw, since it is
     * lateinit.
     */
    internal lateinit var paymentParams: PaymentFormState
        private set

    /**
     * What the user is charged, as distinct from amount. It is replaced by the first loaded
     * option's charge and by every token response.
     */
    internal var charge: BigDecimal = BigDecimal.ZERO
        private set

    /**
     * Set from a token response and passed to showFees and showPaymentDetails; null until the
     * first token arrives.
     */
    internal var fee: Fee? = null
        private set

    /**
     * The debit split (money and loyalty programs) of the last payment token.
     */
    internal var loyaltyOption: DebitInfo? = null
        private set

    /**
     * Set through setSaveCardChecked and restored from state. When true, continuePayment asks for
     * an email and processPayment sends it.
     */
    internal var isFiscalizationChecked: Boolean = false
        private set

    /**
     * The entered amount, taken from the params, a typed value after options load, or a token
     * response that carries one.
     */
    private var amount: BigDecimal = BigDecimal.ZERO
    /**
     * Bonuses the user chose to spend; zero or less means no loyalty data goes into the token
     * request.
     */
    private var bonusesAmount: BigDecimal = BigDecimal.ZERO
    private var merchantName: String = ""
    private var instruments: List<PaymentInstrument> = emptyList()
    private var paymentInstrument: PaymentInstrument? = null
    /**
     * Card security code, kept for repeated token requests and saved with the state.
     */
    private var csc: String? = null
    private var shouldSavePaymentOption: Boolean? = null
    /**
     * Token of the last successful token request; continuePayment and onFingerprintEnabledChanged
     * do not pay while it is null.
     */
    private var paymentToken: String? = null
    /**
     * Extra fields from the token response; the first element is the one the receipt email is
     * filled into.
     */
    private var additionalInfo: List<TextAdditionalInfoElement>? = null
    private var fiscalizationEmail: String? = null
    /**
     * Step reached: CREATED for new params, WAITING_CONFIRMATION after a token,
     * RECEIVED_CONFIRMATION after the user confirms, STARTED while confirming with the server,
     * FAILED after an error or a left redirect.
     */
    private var status: PaymentProcessStatus = PaymentProcessStatus.CREATED
    /**
     * Mirrors showProgress and hideProgress, so a restored presenter can show the progress again.
     */
    private var progress: Boolean = false

    override fun attachView(view: WalletPaymentView) {
        this.view = view
        // The queue is copied and cleared first, so a command queued while these run lands in a
        // fresh list instead of the one being iterated.
        val commands = pendingCommands.toList()
        pendingCommands.clear()
        commands.forEach { it(view) }
    }

    override fun detachView() {
        view = null
        amountDebouncer.destroy()
    }

    override fun showPaymentParams(paymentParams: PaymentFormState) {
        this.paymentParams = paymentParams
        // A missing primary text gives an empty merchant name in the confirmation dialog.
        merchantName = paymentParams.paymentForm.primaryText ?: ""
        charge = paymentParams.charge.value
        amount = paymentParams.amount.value
        instruments = instrumentMapper.map(paymentParams.paymentOptions)
        // Instrument, code, token and status are reset, so new params restart the flow at CREATED
        // and an earlier token cannot be continued.
        paymentInstrument = null
        csc = null
        paymentToken = null
        status = PaymentProcessStatus.CREATED
        showContract()
    }

    override fun showProgress() {
        progress = true
        onView { it.showProgress() }
    }

    override fun hideProgress() {
        progress = false
        onView { it.hideProgress() }
    }

    override fun setMerchantName(merchantName: String) {
        this.merchantName = merchantName
    }

    override fun setChargeAmount(amount: BigDecimal) {
        charge = amount
        // Copied into a local so the posted command shows the list as it is now, even if a later
        // options load replaces it.
        val instruments = instruments
        onView { it.showFees(charge, this.amount, fee, instruments) }
    }

    /**
     * The amount typed by the user; the payment options are requested again once typing pauses.
     */
    override fun setBonusAmount(bonus: BigDecimal) {
        amount = bonus
        amountDebouncer.schedule { loadPaymentOptions(bonus) }
    }

    /**
     * The bonuses the user chose to spend change the charge, so a new token is requested.
     */
    override fun setBonusesAmount(amount: BigDecimal) {
        bonusesAmount = amount
        // Without a chosen instrument there is nothing to tokenize yet; the bonuses are used by
        // the next confirmPayment.
        if (paymentInstrument != null) {
            requestToken()
        }
    }

    override fun loadPaymentOptions(amount: BigDecimal) {
        // Read before the background work starts, so the request uses the params current at call
        // time.
        val params = paymentParams
        showProgress()
        backgroundExecutor {
            // With a payment URL, the options come from the payments API and the amount is not
            // sent. Otherwise they come from the options provider, with the amount added under
            // netSum in plain notation, so 1.5E+3 is sent as 1500.
            val result: Outcome<List<PaymentOption>> = params.paymentUrl?.let { paymentApiRepository.loadPaymentOptions(it) }
                ?: when (val response = paymentOptionsProvider.fetchPaymentOptions(params.paymentParams + (AMOUNT_PARAMETER to amount.toPlainString()))) {
                    is Outcome.Success -> Outcome.Success(response.value.paymentOptions)
                    is Outcome.Failure -> response
                }
            Async.runOnMainThread {
                hideProgress()
                when (result) {
                    is Outcome.Success -> {
                        val options = result.value
                        // The amount is kept only when options load; a failure leaves the earlier
                        // amount and charge.
                        this.amount = amount
                        instruments = instrumentMapper.map(options)
                        // The first option's charge becomes the shown charge; an empty list keeps
                        // the previous charge.
                        options.firstOrNull()?.let { charge = it.charge.value }
                        val instruments = instruments
                        onView {
                            it.setLocked(false)
                            it.showFees(charge, amount, fee, instruments)
                        }
                    }
                    is Outcome.Failure -> {
                        // The error view gets the requested amount, so it can offer to load the
                        // options again.
                        onView { it.showPaymentOptionsError(messages.getUnknownErrorResId(), amount) }
                    }
                }
            }
        }
    }

    override fun confirmPayment(paymentInstrument: PaymentInstrument, csc: String?, shouldSavePaymentOption: Boolean?) {
        this.paymentInstrument = paymentInstrument
        this.csc = csc
        this.shouldSavePaymentOption = shouldSavePaymentOption
        requestToken()
    }

    /**
     * The retry of the tokens error notice: the token is requested again.
     */
    override fun hideContent() {
        requestToken()
    }

    override fun continuePayment() {
        // Without a token there is nothing to confirm, so the call does nothing.
        val token = paymentToken ?: return
        // A fiscalization receipt needs an email first; the email screen comes back here.
        val emailElement = additionalInfo?.firstOrNull()
        // The email screen is shown only when a receipt is wanted, no email is set yet, and the
        // token response gave an element to fill.
        if (isFiscalizationChecked && fiscalizationEmail == null && emailElement != null) {
            onView { it.showAdditionalInfo(emailElement) }
            return
        }
        // With the app lock on, the user confirms first. onFingerprintEnabledChanged then sets
        // RECEIVED_CONFIRMATION and pays, so the lock is not asked again for the same token.
        if (status == PaymentProcessStatus.WAITING_CONFIRMATION && isLockEnabled()) {
            onView(ShowUserConfirmationOnView)
            return
        }
        processPayment(token)
    }

    /**
     * The user confirmed the payment, by fingerprint or by the access code: the payment goes on.
     */
    override fun onFingerprintEnabledChanged(enabledByFingerprint: Boolean) {
        val token = paymentToken
        // With no token the confirmation has nothing to pay, so the screen is only unlocked.
        if (token != null) {
            status = PaymentProcessStatus.RECEIVED_CONFIRMATION
            processPayment(token)
        } else {
            onView { it.setLocked(false) }
        }
    }

    override fun close() {
        onView { it.setLocked(false) }
    }

    /**
     * The user left the redirect step without finishing it.
     */
    override fun hideKeyboard() {
        status = PaymentProcessStatus.FAILED
        onView {
            it.hidePaymentProgress()
            it.setLocked(false)
        }
    }

    override fun showSuccess() {
        // The command is cleared before it runs, so a repeated call does not show the result
        // twice; with nothing pending the call does nothing.
        pendingSuccess?.let {
            pendingSuccess = null
            onView(it)
        }
    }

    override fun showPaymentError() {
        // Cleared before running, as in showSuccess, so each error is shown once.
        pendingError?.let {
            pendingError = null
            onView(it)
        }
    }

    override fun setSaveCardChecked(isChecked: Boolean) {
        isFiscalizationChecked = isChecked
    }

    override fun setFiscalizationEmail(email: String) {
        fiscalizationEmail = email
    }

    override fun showRepeatPaymentOptions(
        repeatPaymentOptions: List<RepeatPaymentOption>?,
        paymentParams: Map<String, String>,
        confirmation: PaymentConfirmation,
        referrer: ReferrerInfo
    ) {
        if (repeatPaymentOptions != null) {
            showRepeatPayment(repeatPaymentOptions, paymentParams, confirmation, referrer)
            return
        }
        // With no options passed in, they are loaded for this operation, which needs paymentParams
        // already set.
        val operationId = this.paymentParams.operationId
        backgroundExecutor {
            val result = paymentApiRepository.repeatPaymentOptions(operationId, null, null)
            Async.runOnMainThread {
                when (result) {
                    is Outcome.Success -> showRepeatPayment(
                        result.value.items, result.value.paymentParameters, confirmation, referrer
                    )
                    is Outcome.Failure -> onView(ShowErrorOnView(messages.getUnknownErrorResId()))
                }
            }
        }
    }

    override fun saveState(state: PaymentState) {
        // restoreState reads back each value written here. Merchant name, amount and instruments
        // are not saved, because restoreState rebuilds them from the params.
        state.writeToBundle(paymentParams)
        state.setProgress(progress)
        state.setAdditionalInfo(additionalInfo)
        state.setCsc(csc)
        state.setCharge(charge)
        state.setPaymentToken(paymentToken)
        state.setFee(fee)
        state.setPaymentProcessStatus(status)
        state.setDebit(loyaltyOption)
        state.setShouldSavePaymentOption(shouldSavePaymentOption)
        state.setPaymentInstrument(paymentInstrument)
        state.setFiscalizationChecked(isFiscalizationChecked)
        state.setFiscalizationEmail(fiscalizationEmail)
    }

    override fun restoreState(state: PaymentState) {
        paymentParams = state.getPaymentParams()
        merchantName = paymentParams.paymentForm.primaryText ?: ""
        amount = paymentParams.amount.value
        instruments = instrumentMapper.map(paymentParams.paymentOptions)
        progress = state.isProgress()
        additionalInfo = state.getAdditionalInfo()
        csc = state.getCsc()
        charge = state.getCharge()
        paymentToken = state.getPaymentToken()
        fee = state.getFee()
        status = state.getPaymentProcessStatus()
        loyaltyOption = state.getDebit()
        shouldSavePaymentOption = state.getShouldSavePaymentOption()
        paymentInstrument = state.getPaymentInstrument()
        isFiscalizationChecked = state.isFiscalizationChecked()
        fiscalizationEmail = state.getFiscalizationEmail()
        // Only the progress flag is replayed to the view at once; the other restored values reach
        // it through later calls.
        if (progress) {
            onView { it.showProgress() }
        }
    }

    private fun showContract() {
        val params = paymentParams
        val details = PaymentDetails.Builder()
            .setAmount(amount)
            .setCharge(charge)
            .setPaymentParameters(params.paymentParams)
            .setRepeatPaymentOptions(params.repeatPaymentOptions)
            .setOperationId(params.operationId)
            .create()
        val contract = Contract.Builder()
            .setPaymentForm(params.paymentForm)
            .setPaymentDetails(details)
            .setInstruments(instruments)
            .create()
        // Linking another card to the wallet is offered while the linked cards stay under the
        // limit.
        val linkToWalletAllowed = instruments.count { it.type == LINKED_CARD_TYPE } < maxGalvaRen
        val instrument = paymentInstrument
        // Instrument and code are copied now, so the posted command shows the values of this call.
        val csc = csc
        onView { it.showContractAndInstrument(contract, instrument, linkToWalletAllowed, csc) }
    }

    private fun requestToken() {
        // No chosen instrument, or one that toPaymentMethod cannot turn into a payment method,
        // ends here with no request and the screen unchanged.
        val instrument = paymentInstrument ?: return
        val paymentMethod = instrument.toPaymentMethod(csc, loyaltyProgramData(instrument), shouldSavePaymentOption) ?: return
        val params = paymentParams
        // Locked while the token is requested. onTokenReceived unlocks it, and a failure keeps it
        // locked under the tokens error, whose retry comes back through hideContent.
        onView { it.setLocked(true) }
        backgroundExecutor {
            val result = requestToken(params, paymentMethod)
            Async.runOnMainThread {
                when (result) {
                    is Outcome.Success -> onTokenReceived(instrument, result.value)
                    is Outcome.Failure -> {
                        status = PaymentProcessStatus.FAILED
                        onView {
                            it.setLocked(true)
                            it.showTokensError(messages.getUnknownErrorResId())
                        }
                    }
                }
            }
        }
    }

    /**
     * A payment URL, when present, takes precedence over the plain parameters; both send the tmx
     * session id of the payment params.
     */
    private fun requestToken(params: PaymentFormState, paymentMethod: PaymentMethodData): Outcome<TokensSuccessResponse> {
        val paymentUrl = params.paymentUrl
        return if (paymentUrl != null) {
            paymentApiRepository.processPaymentByUrl(paymentMethod, paymentUrl, params.tmxSessionId)
        } else {
            paymentApiRepository.processPayment(paymentMethod, params.paymentParams, params.tmxSessionId)
        }
    }

    private fun onTokenReceived(instrument: PaymentInstrument, response: TokensSuccessResponse) {
        // The response replaces token, charge, fee, debit and additional info; a response without
        // an amount keeps the previous amount.
        paymentToken = response.paymentToken
        charge = response.charge.value
        response.amount?.let { amount = it.value }
        fee = response.fee
        loyaltyOption = response.debit
        additionalInfo = response.additionalInfo
        // Moving to WAITING_CONFIRMATION makes continuePayment ask for the lock confirmation when
        // the lock is on.
        status = PaymentProcessStatus.WAITING_CONFIRMATION

        val isWallet = instrument.type == WALLET_TYPE
        // The wallet balance is shown next to the charge; instruments that are not wallet options
        // show zero.
        val balance = (instrument.getInstrument<Any>() as? WalletOption)?.balance?.value ?: BigDecimal.ZERO
        // The save switch is shown only when the response brings additional info.
        val saveOptionVisible = !response.additionalInfo.isNullOrEmpty()
        val instruments = instruments
        val bonuses = bonusesAmount
        onView {
            it.setLocked(false)
            it.showFees(charge, amount, fee, instruments)
            it.showPaymentDetails(isWallet, charge, balance, fee, loyaltyOption)
            it.showSaveCardSwitch(saveOptionVisible, isFiscalizationChecked)
            // The last flag is true for instrument types 1, 2 and 3.
            it.showConfirmationAlertDialog(merchantName, charge, bonuses, instrument.type in CARD_TYPES)
        }
    }

    private fun processPayment(token: String) {
        // STARTED is set before the call, so state saved during confirmation records that the
        // payment was sent.
        status = PaymentProcessStatus.STARTED
        onView { it.showPaymentProgress() }
        val emailElement = additionalInfo?.firstOrNull()
        val email = fiscalizationEmail
        // The email goes keyed by the first additional-info element's name, only when a receipt is
        // wanted and both element and email exist; otherwise no extra map is sent.
        val additional = if (isFiscalizationChecked && emailElement != null && email != null) {
            mapOf(emailElement.name to email)
        } else null
        backgroundExecutor {
            // The payment is confirmed with the REDIRECT confirmation type.
            val result = paymentApiRepository.confirmPayment(token, ConfirmationRequest(ConfirmationType.REDIRECT), additional)
            Async.runOnMainThread { onPaymentResult(token, result) }
        }
    }

    private fun onPaymentResult(token: String, result: Outcome<PaymentSuccessResponse>) {
        when (result) {
            is Outcome.Success -> {
                val response = result.value
                when (response.status) {
                    PaymentStatus.SUCCEEDED -> onPaymentSucceeded(response)
                    PaymentStatus.PENDING -> {
                        val confirmation = response.confirmation
                        if (confirmation != null) {
                            // The redirect result comes back through continuePayment.
                            onView {
                                it.hidePaymentProgress()
                                it.showRedirect(null, confirmation)
                            }
                        } else {
                            // A pending answer with no confirmation is polled. After 1000 ms the
                            // same token is confirmed again, and this repeats while the answer
                            // stays pending with no confirmation.
                            backgroundExecutor {
                                // The wait runs on the background executor, so the main thread is
                                // not held.
                                Thread.sleep(PENDING_RETRY_DELAY_MS)
                                Async.runOnMainThread { processPayment(token) }
                            }
                        }
                    }
                    PaymentStatus.CANCELED, null -> {
                        // A canceled or missing status without a reason is treated as UNKNOWN.
                        val reason = response.cancellationDetails?.reason ?: CancellationDetailsReason.UNKNOWN
                        onPaymentFailed(reason)
                    }
                }
            }
            is Outcome.Failure -> onPaymentFailed(CancellationDetailsReason.UNKNOWN)
        }
    }

    private fun onPaymentSucceeded(response: PaymentSuccessResponse) {
        val params = paymentParams
        // An analytics event is sent only on success, and only when the params name one.
        params.analyticsEventName?.let { sendAnalytics(AnalyticsEvent(it)) }
        val bonuses = bonusesAmount.toPlainString()
        val balance = (paymentInstrument?.getInstrument<Any>() as? WalletOption)?.balance?.value ?: BigDecimal.ZERO
        // Bonuses, balance and params are captured now, so the stored command shows this payment's
        // result whenever it runs.
        pendingSuccess = {
            it.finishPaymentProgressWithSuccess()
            it.showPaymentResult(
                bonuses, balance.toPlainString(), response.paymentId, params.paymentFromWeb,
                response.returnUrl, params.paymentForm.primaryText, params.walletScreen, params.paymentForm.type
            )
        }
        showSuccess()
    }

    private fun onPaymentFailed(reason: CancellationDetailsReason) {
        status = PaymentProcessStatus.FAILED
        // IDENTIFICATION_REQUIRED closes the screen without a message; any other reason shows its
        // message and unlocks the screen.
        pendingError = if (reason == CancellationDetailsReason.IDENTIFICATION_REQUIRED) {
            {
                it.hidePaymentProgress()
                it.closeScreen()
            }
        } else {
            {
                it.finishPaymentProgressWithFailure()
                it.setLocked(false)
                it.showMessage(messages.getCancellationReasonResId(reason))
            }
        }
        showPaymentError()
    }

    private fun showRepeatPayment(
        options: List<RepeatPaymentOption>,
        params: Map<String, String>,
        confirmation: PaymentConfirmation,
        referrer: ReferrerInfo
    ) {
        // A showcase reference in the confirmation's form payload opens the repeat payment for
        // that scid and format; without one, only the options and params are shown.
        val reference = (confirmation.paymentForm.payload as? ShowcaseReferenceParcelable)?.value
        if (reference != null) {
            onView { it.showRepeatPayment(options, params, reference.scid.toString(), referrer, reference.format) }
        } else {
            onView { it.showPaymentOptionsWithParams(options, params) }
        }
    }

    /**
     * Bonuses are spent only with a wallet instrument that offers a loyalty program.
     */
    private fun loyaltyProgramData(instrument: PaymentInstrument): LoyaltyProgramData? {
        // A zero or negative bonus amount sends no loyalty data, even with a loyalty card present.
        if (bonusesAmount.signum() <= 0) return null
        val option = instrument.findLoyaltyCard() ?: return null
        return LoyaltyProgramData(option.type, bonusesAmount)
    }

    private fun onView(command: (WalletPaymentView) -> Unit) {
        // The view is checked when the command runs on the main thread, not when it is posted, so
        // a detach in between queues the command.
        Async.runOnMainThread {
            val view = view
            if (view != null) {
                command(view)
            } else {
                pendingCommands.add(command)
            }
        }
    }

    private companion object {
        /**
         * Form parameter key for the typed amount when options are fetched from the provider.
         */
        const val AMOUNT_PARAMETER = "netSum"
        const val PENDING_RETRY_DELAY_MS = 1000L
        /**
         * Instrument type codes compared with PaymentInstrument.type.
         */
        const val LINKED_CARD_TYPE = 1
        const val WALLET_TYPE = 4
        val CARD_TYPES = setOf(1, 2, 3)
    }
}
