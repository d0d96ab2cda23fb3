package ru.quasano.money.transfers

import android.net.Uri
import java.math.BigDecimal

import account.AccountProvider
import api.result.Outcome
import app.common.action.Runners
import app.datetime.format.MoneyFormatter
import app.operation.error.OperationDetailsRepository
import app.transfer.model.ConfirmationAttrsRedirect
import app.transfer.model.ConfirmationRedirect
import app.transfer.model.Recipient
import app.transfer.model.RecipientSbp
import app.transfer.model.Source
import app.transfer.model.SourceSbpMe2Me
import app.transfers.mapping.getWalletBalanceAmount
import app.transfers.mapping.isCardOption
import app.transfers.mapping.toCardBrand
import app.transfers.mapping.toCardSource
import app.transfers.mapping.toCurrency
import app.transfers.mapping.toTransferSource
import operations2.OperationUpdateRepository
import payment.transfer.TransferEntityFactory
import talmevio.AliasCardRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.transfers.addFunds.adapter.AddFundsType
import ru.quasano.money.transfers.api.model.ConfirmationType
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.Fee
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.SbpTransferConfirmStatus
import ru.quasano.money.transfers.api.model.TransferErrorType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import transfer.options.TransferRecipientParams
import transfer.options.TransferScreenParams
import transfer.ui.TransferFormState
import transfer.ui.TransferStrings
import transfer.ui.TransferScreenPresenterContract
import transfer.ui.TransferScreenView
import transfers.api.TokensSuccessResponse
import transfers.api.TransfersErrorResponse
import transfers.api.TransfersResponse
import transfers.api.TransfersSuccessResponse
import transfers.charge
import transfers.fee
import transfers.parseAddFundsType
import transfers.transferToken

/**
 * Presenter of the transfer contract screen. It keeps the form in [state], loads the transfer
 * options of the recipient, validates the amount against the selected option, requests the
 * transfer token and runs the transfer through its confirmations (SBP dialog, user confirmation,
 * web or app redirect) until a final status. How the final result is shown is up to subclasses.
 *
 * Repository calls run on [executors]' background runner; the view is always driven on the main
 * runner, and view actions that arrive while no view is attached wait for the next [attachView].
 */
abstract class BaseTransfersScreenPresenter(
    private var view: TransferScreenView?,
    private val transferParamsRepository: TransferScreenParams,
    private val transferApiRepository: TransferApiRepository,
    internal val sbpTransferApiRepository: SbpTransferApiRepository,
    protected val operationRepository: OperationDetailsRepository,
    protected val operationUpdateRepository: OperationUpdateRepository,
    protected val aliasCardRepository: AliasCardRepository,
    private val transferDirectionMapper: TransferEntityFactory,
    internal val state: TransferFormState,
    protected val yooAccountProvider: AccountProvider,
    private val resourceManager: TransferStrings,
    private val sendAnalytics: (event: AnalyticsEvent) -> Unit,
    private val profiler: YooProfiler,
    private val currencyFormatter: MoneyFormatter,
    private val executors: Runners
) : TransferScreenPresenterContract {

    /**
     * View actions issued while the view was detached, replayed in order on the next attach.
     */
    private val pendingViewActions = mutableListOf<TransferScreenView.() -> Unit>()

    /**
     * True when the transfer may be paid without asking the user to confirm it first.
     */
    abstract fun isDirectPaymentAvailable(): Boolean

    /**
     * Shows the final result of the transfer; operationTitle replaces the title of the operation
     * when not null.
     */
    abstract fun showPaymentResult(
        transferHistoryId: String?,
        isSuccess: Boolean,
        status: TransferStatus,
        operationTitle: String?
    )

    /**
     * Brings the SBP me-to-me side up to date after a transfer; subclasses call it with the result.
     */
    abstract fun updateSbpMe2MeState()

    //region view lifecycle
    override fun attachView(view: TransferScreenView) {
        this.view = view
        val actions = pendingViewActions.toList()
        pendingViewActions.clear()
        actions.forEach { action -> view.action() }
    }

    override fun detachView() {
        view = null
    }

    /**
     * Runs the action on the attached view, or keeps it until a view is attached.
     */
    fun onView(action: TransferScreenView.() -> Unit) {
        val currentView = view
        if (currentView != null) {
            currentView.action()
        } else {
            pendingViewActions.add(action)
        }
    }
    //endregion

    //region screen opening
    override fun showEmptyState() {
        if (state.getRecipientParams() == null) {
            initStateFromParams()
        }
        val isAddFunds = transferParamsRepository.isAddFunds
        onView(
            SetTitleAction(
                if (isAddFunds) resourceManager.getAddFundsContractTitle() else resourceManager.getContractTitle()
            )
        )
        onView { showAddFunds(isAddFunds) }
        renderRecipient()
        showCurrentAmount()

        val options = state.getTransferOptions()
        if (options == null) {
            loadTransferOptions()
        } else {
            applyOptions(options)
        }

        // A transfer handed back by a deep link with its token (e.g. from a payment app) is carried
        // on once the screen has resumed, as its progress is a dialog; one sent from the form is
        // already on its way.
        if (state.getProcessStatus() == TransferProcessStatus.STARTED && state.getToken() != null) {
            executors.backgroundRunner { executors.mainRunner { processTransfer() } }
        }
    }

    override fun openDeepLink(data: Uri) {
        // The form the screen was opened with comes first: the link's amount is in its currency.
        if (state.getRecipientParams() == null) initStateFromParams()
        // Only a deeplink with query parameters carries transfer data to restore
        if (!data.query.isNullOrBlank()) {
            data.transferToken?.let { token ->
                state.setToken(token)
                state.setProcessStatus(TransferProcessStatus.STARTED)
                // Sber Pay is recognised from the last path segment, not from a query parameter.
                state.setSberPayTransfer(parseAddFundsType(data.lastPathSegment) == AddFundsType.SBER_PAY)
                if (state.isSberPayTransfer()) {
                    // A Sber Pay transfer waits for payment and locks editing of the form.
                    state.setWaitingForPayment(true)
                    state.setEditable(false)
                }
            }
            data.charge?.let { charge ->
                state.setCharge(charge)
                val fee = data.fee?.let { Fee(MonetaryAmount(it, state.getCurrency()), null) }
                state.setFee(fee?.service?.value)
                showAmountHintFor(state.getCharge(), state.getCurrency(), fee)
            }
        }
        showEmptyState()
    }

    override fun reloadRecipient() {
        renderRecipient()
        showCurrentAmount()
    }

    /**
     * The recipient, message, amount and options the screen was opened with become the form.
     */
    private fun initStateFromParams() {
        val recipientParams = transferParamsRepository.transferRecipientParams
        state.setRecipientParams(recipientParams)
        state.setMessage(recipientParams.message)
        state.setContactName(transferParamsRepository.contactName)
        // A transfer without a given charge is in roubles, the wallet's currency.
        state.setCurrency(transferParamsRepository.charge?.currency ?: CurrencyCode.RUB)
        transferParamsRepository.charge?.let { charge -> state.setCharge(charge.value) }
        transferParamsRepository.transferOptionsParams?.let { optionsParams ->
            state.setTransferOptions(optionsParams.transferOptions)
            state.setRecipientInfo(optionsParams.recipientInfo)
            state.setAmountHints(optionsParams.amountHints)
            optionsParams.selectedTransferOption?.let { state.setDefaultOption(it) }
            optionsParams.bankCard?.let { state.setBankCard(it) }
            optionsParams.csc?.let { state.setCsc(it) }
        }
    }
    //endregion

    //region recipient and message
    override fun showRecipientWithOptions(
        recipientParams: TransferRecipientParams,
        transferOptions: List<TransferOption>?,
        tmxSessionId: String?,
        recipientInfo: RecipientInfo?
    ) {
        // A new recipient invalidates the token and the option chosen for the previous one.
        state.setRecipientParams(recipientParams.copy(tmxSessionId = tmxSessionId ?: recipientParams.tmxSessionId))
        state.setMessage(recipientParams.message)
        state.setRecipientInfo(recipientInfo)
        state.setToken(null)
        state.setDefaultOption(null)
        state.setTransferOptions(transferOptions)
        renderRecipient()
        if (transferOptions == null) {
            loadTransferOptions()
        } else {
            applyOptions(transferOptions)
        }
    }

    override fun showMessage(message: String) {
        updateMessage(message)
    }

    override fun updateOptions() {
        // The message was deleted on the message screen.
        updateMessage(null)
    }

    /**
     * The destination's right icon opens the message editor with the current message.
     */
    override fun showSuccess() {
        val isSbpTransfer = state.getRecipientParams()?.sbpParams != null
        onView { ChangeMessage(state.getMessage().orEmpty(), isSbpTransfer).showMessage(this) }
    }

    /**
     * A click on the destination lets the user change the recipient.
     */
    override fun onTransferSuccess() {
        if (state.getRecipientParams()?.sbpParams != null) {
            onView { ChangeRecipientHide.hideRecipientField(this) }
        } else {
            onView { ChangeRecipientReset.resetRecipient(this) }
        }
    }

    private fun updateMessage(message: String?) {
        state.setMessage(message)
        state.getRecipientParams()?.let { state.setRecipientParams(it.copy(message = message)) }
        // The token was issued for the previous message.
        state.setToken(null)
        if (message.isNullOrEmpty()) {
            onView(HideMessageAction)
        }
    }

    private fun renderRecipient() {
        val recipientParams = state.getRecipientParams() ?: return
        val entity = transferDirectionMapper.createRecipientEntity(
            recipientParams,
            state.getRecipientInfo(),
            transferParamsRepository.isAddFunds,
            state.getContactName()
        )
        onView { ChangeTransferRecipient(entity).showTransferRecipient(this) }
    }
    //endregion

    //region options
    override fun showRetryButton() {
        loadTransferOptions()
    }

    /**
     * Card binding was cancelled: the option sheet is offered again.
     */
    override fun showNoOptions() {
        val options = state.getTransferOptions()
        if (options == null) {
            loadTransferOptions()
        } else {
            onView { showTransferOptions(options, isInternalLimitExceeded(options)) }
        }
    }

    private fun loadTransferOptions() {
        val recipient = state.getRecipientParams()?.recipient ?: return
        val amount = currentAmount().takeIf { it.value.signum() > 0 }
        // The option sheet opens in its loading state.
        onView { hideCardSelection() }
        runInBackground({ transferApiRepository.transferOptions(recipient, amount) }) { result ->
            when (result) {
                is Outcome.Success -> {
                    val response = result.value
                    state.setTransferOptions(response.items)
                    response.recipientInfo?.let { state.setRecipientInfo(it) }
                    onView { hideLoadingOptions() }
                    renderRecipient()
                    showAmountHints()
                    applyOptions(response.items)
                }
                is Outcome.Failure -> {
                    val message = resourceManager.getFailureMessage(result.error).toString()
                    onView(TransferOptionErrorMessage(message))
                }
            }
        }
    }

    /**
     * Keeps the selected option when it is still offered, else selects the suggested or the first
     * available one; with none available the sheet shows why.
     */
    private fun applyOptions(options: List<TransferOption>) {
        val selected = state.getSelectedOption()
        val option = options.firstOrNull { it == selected }
            ?: state.getSuggestedOption()?.takeIf { it in options && it.availability.available }
            ?: options.firstOrNull { it.availability.available }
        if (option == null) {
            if (options.isNotEmpty()) {
                onView { showTransferOptions(options, isInternalLimitExceeded(options)) }
            }
            onView(DisableButton::disableTransferButton)
            return
        }
        selectOption(option)
    }

    private fun selectOption(option: TransferOption) {
        when (option) {
            is TransferOptionWallet -> selectWalletOption(option, walletBalanceOf(option))
            is TransferOptionBankCard -> selectBankCardOption(option)
            is TransferOptionLinkedBankCard -> selectLinkedBankCard(option)
            is TransferOptionSbpMe2Me -> selectSbpMe2Me(option)
            is TransferOptionSberPay -> selectSberPay(option)
        }
    }

    override fun selectWalletOption(transferOption: TransferOptionWallet, walletBalance: YandexMoneyWalletBalance) {
        changeOption(transferOption)
        val entity = transferDirectionMapper.createWalletEntity(walletBalance, transferOption)
        val currency = state.getCurrency().toCurrency()
        onView { ChangeTransferOptionApply(entity, currency).applyTransferOption(this) }
        checkAmount()
    }

    override fun selectBankCardOption(transferOption: TransferOptionBankCard) {
        changeOption(transferOption)
        val bankCard = state.getBankCard()
        val entity = if (bankCard != null) {
            transferDirectionMapper.createBankCardEntity(bankCard)
        } else {
            transferDirectionMapper.createBankCardOptionEntity(transferOption)
        }
        onView { ChangeTransferOptionUpdate(entity).updateTransferOption(this) }
        checkAmount()
    }

    override fun selectLinkedBankCard(transferOption: TransferOptionLinkedBankCard) {
        changeOption(transferOption)
        val entity = transferDirectionMapper.createLinkedBankCardEntity(transferOption)
        onView { ChangeTransferOptionWithRecipient(entity).applyTransferOptionWithRecipient(this) }
        checkAmount()
    }

    override fun selectSbpMe2Me(transferOption: TransferOptionSbpMe2Me) {
        changeOption(transferOption)
        val entity = transferDirectionMapper.createSbpMe2MeEntity(
            transferOption,
            transferParamsRepository.participantSbpBank
        )
        onView { ChangeTransferOptionUpdate(entity).updateTransferOption(this) }
        checkAmount()
    }

    override fun selectSberPay(transferOption: TransferOptionSberPay) {
        changeOption(transferOption)
        state.setSberPayTransfer(true)
        val entity = transferDirectionMapper.createSberPayEntity(transferOption)
        onView { ChangeTransferOptionUpdate(entity).updateTransferOption(this) }
        checkAmount()
    }

    /**
     * A different option drops the token, the card data and the Sber Pay flag of the previous one.
     */
    private fun changeOption(option: TransferOption) {
        if (state.getSelectedOption() != option) {
            state.setToken(null)
            state.setCsc(null)
            state.setSberPayTransfer(false)
            if (option !is TransferOptionBankCard) {
                state.setBankCard(null)
            }
        }
        state.setDefaultOption(option)
    }

    private fun walletBalanceOf(option: TransferOptionWallet): YandexMoneyWalletBalance {
        val currency = state.getCurrency()
        return option.balances.items.firstOrNull { it.amount.currency == currency }
            ?: YandexMoneyWalletBalance(option.getWalletBalanceAmount(currency), null)
    }

    private fun isInternalLimitExceeded(options: List<TransferOption>): Boolean {
        return options.any {
            it.availability.reason == TransferOptionAvailability.Reason.SINGLE_LIMIT_EXCEEDED
        }
    }
    //endregion

    //region amount
    override fun setChargeAmount(charge: BigDecimal) {
        if (state.getCharge().compareTo(charge) != 0) {
            // The token was issued for another amount.
            state.setToken(null)
        }
        state.setCharge(charge)
        showAmountHintFor(charge, state.getCurrency(), null)
        checkAmount()
    }

    /**
     * Shows what will be charged for the amount, with the fee when there is one.
     */
    internal fun showAmountHintFor(charge: BigDecimal, currency: CurrencyCode, fee: Fee?) {
        if (charge.signum() == 0) {
            onView(ZeroAmountHintSubtitle(resourceManager.getZeroAmountHint()))
            return
        }
        val ymCurrency = YmCurrency(currency.name)
        val feeValue = fee?.service?.value
        val hint = if (feeValue != null && feeValue.signum() > 0) {
            resourceManager.getChargeOffWithFeeHint(
                currencyFormatter.formatTwoDigits(charge.add(feeValue), ymCurrency),
                currencyFormatter.formatTwoDigits(feeValue, ymCurrency),
                false
            )
        } else {
            resourceManager.getChargeOffHint(currencyFormatter.formatTwoDigits(charge, ymCurrency))
        }
        onView(ShowAmountHintAction(hint))
    }

    private fun showCurrentAmount() {
        val charge = state.getCharge()
        if (charge.signum() > 0) {
            onView { showAmount(charge.stripTrailingZeros().toPlainString(), state.getCurrency().toCurrency()) }
            showAmountHintFor(charge, state.getCurrency(), null)
        } else {
            onView { CheckCurrencyResetAmount(state.getCurrency().toCurrency()).resetAmountForCurrency(this) }
            showAmountHints()
        }
    }

    private fun showAmountHints() {
        val currency = state.getCurrency()
        val hints = state.getAmountHints()
            ?.filter { it.currency == currency }
            ?.map { hint ->
                // The plain value goes into the amount field, the formatted one labels the hint.
                Pair<CharSequence, CharSequence>(
                    hint.value.toPlainString(),
                    currencyFormatter.formatWhole(hint.value, YmCurrency(hint.currency.name))
                )
            }
        onView { showAmountHints(hints) }
    }

    /**
     * Checks the amount against the limits of the selected option and the wallet balance; the
     * transfer button is enabled only for a valid non-zero amount.
     */
    private fun checkAmount(): Boolean {
        val option = state.getSelectedOption()
        val charge = state.getCharge()
        val currency = state.getCurrency()
        val min = option?.allowedAmount?.min?.firstOrNull { it.currency == currency }
        val max = option?.allowedAmount?.max?.firstOrNull { it.currency == currency }
        val error: CharSequence? = when {
            charge.signum() == 0 -> null
            min != null && charge < min.value -> resourceManager.getMinAmountWarning(format(min))
            max != null && charge > max.value -> resourceManager.getMaxAmountWarning(format(max))
            option is TransferOptionWallet && charge > option.getWalletBalanceAmount(currency).value ->
                resourceManager.getNotEnoughMoneyInWalletError()
            else -> null
        }
        if (error != null) {
            onView { CheckAmountError(error).showAmountError(this) }
            onView(DisableButton::disableTransferButton)
        } else {
            onView { hideAmountError() }
            if (charge.signum() > 0 && option != null) {
                onView(CheckAmountAllowed::notifyAmountAllowed)
            } else {
                onView(DisableButton::disableTransferButton)
            }
        }
        return error == null && charge.signum() > 0
    }

    private fun format(amount: MonetaryAmount): CharSequence {
        return currencyFormatter.formatTwoDigits(amount.value, YmCurrency(amount.currency.name))
    }

    private fun currentAmount(): MonetaryAmount = MonetaryAmount(state.getCharge(), state.getCurrency())
    //endregion

    //region transfer start
    /**
     * The transfer button: the source is completed first (card data, CVC), an SBP recipient is
     * confirmed, then the token is requested.
     */
    override fun showContractDialog() {
        val option = state.getSelectedOption()
        if (option == null) {
            showNoOptions()
            return
        }
        if (!checkAmount()) return
        when {
            option is TransferOptionBankCard && state.getBankCard() == null ->
                onView { setBindCardAvailable(option.linkToWalletAllowed ?: false) }
            option is TransferOptionLinkedBankCard && state.getCsc() == null ->
                onView {
                    ChangeTransferOptionBankCard(
                        BankCard(cardNumber = option.cardMask, cardBrand = option.cardType.toCardBrand(), id = option.id)
                    ).showBankCard(this)
                }
            state.getRecipientParams()?.sbpParams != null && !state.isCharged() ->
                requestConfirmationSbpTransfer()
            else -> requestToken()
        }
    }

    override fun confirmBankCardTransfer(bankCard: BankCard?, csc: String?) {
        state.setCsc(csc)
        if (bankCard != null && state.getSelectedOption() is TransferOptionBankCard) {
            state.setBankCard(bankCard)
            val entity = transferDirectionMapper.createBankCardEntity(bankCard)
            onView { ChangeTransferOptionUpdate(entity).updateTransferOption(this) }
        }
        showContractDialog()
    }

    /**
     * The SBP confirmation dialog was accepted.
     */
    override fun showProgress() {
        state.setConfirmed(true)
        requestToken()
    }

    /**
     * The CVC screen was left without a result.
     */
    override fun hideProgress() {
        onView { hideProgress() }
        onView(NotifyTokenRequiredAction)
    }

    /**
     * The confirmation dialog was accepted: the form becomes editable again.
     */
    override fun showKeyboard() {
        state.setEditable(true)
        onView { hideSnackError() }
    }

    /**
     * Asks the bank of the SBP recipient, in the session that looked the phone number up, to
     * confirm the transfer; the user then confirms it in a dialog with the recipient's masked name.
     */
    private fun requestConfirmationSbpTransfer() {
        val recipientParams = state.getRecipientParams() ?: return
        val sbpParams = recipientParams.sbpParams ?: return
        val requestId = (recipientParams.recipient as? RecipientSbp)?.requestId ?: return
        val amount = currentAmount()
        val message = state.getMessage()
        onView { showLimitWarning() }
        runInBackground({
            sbpTransferApiRepository.sbpRecipientConfirm(requestId, sbpParams.sbpBank.bankId, amount, message)
        }) { result ->
            onView(NotifyTokenRequiredAction)
            when (result) {
                is Outcome.Success -> {
                    val response = result.value
                    val error = sbpConfirmationError(response.status)
                    if (error == null) {
                        // The name the bank holds for the number is the recipient's the confirmation shows.
                        response.maskedName?.let { name ->
                            state.getRecipientParams()?.let {
                                state.setRecipientParams(
                                    it.copy(sbpParams = it.sbpParams?.copy(recipientMaskedName = name))
                                )
                            }
                        }
                        val confirmationModel = transferDirectionMapper.createSbpConfirmationViewModel(state)
                        val title = resourceManager.getSbpConfirmationDialogTitle(format(amount)).toString()
                        val content = confirmationModel
                            ?.let { resourceManager.getContractSbpConfirmationMessage(it).toString() }
                            ?: response.maskedName
                            ?: sbpParams.recipientMaskedName
                        onView { showConfirmationSbpDialog(title, content) }
                    } else {
                        onView { showSbpError(resourceManager.getSbpNextActionOnError(error).toString()) }
                    }
                }
                is Outcome.Failure -> onView {
                    showSbpError(resourceManager.getFailureMessage(result.error).toString())
                }
            }
        }
    }

    private fun sbpConfirmationError(status: SbpTransferConfirmStatus): CharSequence? = when (status) {
        SbpTransferConfirmStatus.AVAILABLE -> null
        SbpTransferConfirmStatus.SBP_TIMEOUT -> resourceManager.getSbpTransferTimeoutError()
        SbpTransferConfirmStatus.LATE_CONFIRMATION -> resourceManager.getSbpLateConfirmationError()
        SbpTransferConfirmStatus.FRAUD_SUSPECT -> resourceManager.getSbpFraudSuspectError()
        SbpTransferConfirmStatus.INSUFFICIENT_IDENTIFICATION_LEVEL ->
            resourceManager.getSbpInsufficientIdentificationError()
        else -> resourceManager.getSbpContactBankListError()
    }

    /**
     * The tokens error notice asked for a retry.
     */
    override fun retryTokenRequest() {
        requestToken()
    }

    /**
     * Profiles the session once (the id is kept in the recipient params) and requests the token
     * with the selected source.
     */
    private fun requestToken() {
        val option = state.getSelectedOption() ?: return
        val source = transferSourceOf(option)
        val amount = currentAmount()
        onView { showLimitWarning() }
        executors.backgroundRunner {
            val tmxSessionId = state.getRecipientParams()?.tmxSessionId
                ?: transferParamsRepository.tmxSessionId
                ?: profileSession()
            executors.mainRunner {
                state.getRecipientParams()?.let { state.setRecipientParams(it.copy(tmxSessionId = tmxSessionId)) }
                RequestTokenIfRequiredCallback(this, source, amount) { onTokenReceived() }.invoke(tmxSessionId)
            }
        }
    }

    private fun transferSourceOf(option: TransferOption): Source {
        val bankCard = state.getBankCard()
        val participantSbpBank = transferParamsRepository.participantSbpBank
        return if (option is TransferOptionBankCard && bankCard != null) {
            bankCard.toCardSource(state.getCsc(), bankCard.isShouldLinkBankCard)
        } else if (option is TransferOptionSbpMe2Me && participantSbpBank != null) {
            // The money is pulled from the user's account in the bank chosen before the form.
            SourceSbpMe2Me(option.sourceType, participantSbpBank.bankId)
        } else {
            option.toTransferSource(state.getCsc())
        }
    }

    private fun profileSession(): String {
        val account = yooAccountProvider.account!!.accountInfo.account
        return when (val result = profiler.profile(ProfileEventType.TRANSACTION_OTHER, account)) {
            is YooProfiler.Result.Success -> result.sessionId.also { sendProfilingEvent("THM_OK") }
            is YooProfiler.Result.Fail -> result.description.also { sendProfilingEvent(it) }
        }
    }

    private fun sendProfilingEvent(status: String) {
        sendAnalytics(AnalyticsEvent("THMProfiling").addParameter(StringParameter("result", status)))
    }

    /**
     * Requests the transfer token; onComplete runs once the token is stored.
     */
    internal fun requestTokenFor(
        source: Source,
        recipient: Recipient,
        amount: MonetaryAmount,
        tmxSessionId: String,
        onComplete: () -> Unit
    ) {
        val message = state.getMessage()
        runInBackground({ transferApiRepository.tokens(source, recipient, amount, tmxSessionId, message) }) { result ->
            onView(NotifyTokenRequiredAction)
            when (result) {
                is Outcome.Success -> {
                    handleTokens(result.value)
                    onComplete()
                }
                is Outcome.Failure -> onView(
                    TokensErrorMessage(resourceManager.getFailureMessage(result.error).toString())
                )
            }
        }
    }

    private fun handleTokens(response: TokensSuccessResponse) {
        state.setToken(response.transferToken)
        state.setProcessStatus(TransferProcessStatus.CREATED)
        state.setFee(response.fee?.service?.value)
        state.setFeeVisible(response.fee != null)
        state.setPersonalInfoElements(response.personalInfo)
        response.recipientInfo?.let {
            state.setRecipientInfo(it)
            renderRecipient()
        }
        showAmountHintFor(state.getCharge(), state.getCurrency(), response.fee)
        response.termsAndConditionsUrl?.let { url ->
            val text = if (state.getSelectedOption()?.isCardOption() == true) {
                resourceManager.getBankCardOfferText(url)
            } else {
                resourceManager.getC2cOfferText(url)
            }
            onView(TermsLinkTextWithLink(text, url))
        }
    }

    /**
     * The token is there: identification and personal info come first, then the transfer is
     * paid directly or after the user confirms it.
     */
    private fun onTokenReceived() {
        val personalInfo = state.getPersonalInfoElements()
        when {
            state.getPersonalInfoParams() == null && !personalInfo.isNullOrEmpty() ->
                onView { FillPersonalInfo(personalInfo).showPersonalInfo(this) }
            else -> startTransferProcess()
        }
    }

    override fun showPersonalInfoForm(personalInfoParams: Map<String, String>?) {
        state.setPersonalInfoParams(personalInfoParams)
        if (personalInfoParams != null && state.getToken() != null) {
            startTransferProcess()
        }
    }

    private fun startTransferProcess() {
        if (isDirectPaymentAvailable()) {
            processTransfer()
        } else {
            // The user confirms the payment (PIN or fingerprint); the answer comes back through
            // onFingerprintEnabledChanged or close.
            onView(UserConfirmationHideAmountHints)
        }
    }

    /**
     * The user confirmed the payment, by fingerprint or with the access code.
     */
    override fun onFingerprintEnabledChanged(enabledByFingerprint: Boolean) {
        processTransfer()
    }

    /**
     * The user confirmation was left without a result: the form stays as it was.
     */
    override fun close() {
        onView(SuspiciousInformerHideProgress)
        onView(CheckAmountChecked::notifyAmountChecked)
    }
    //endregion

    //region transfer process
    /**
     * Runs the transfer with the stored token and handles its status.
     */
    internal fun processTransfer() {
        val token = state.getToken() ?: return
        onView(ExecuteTransferProcess::startTransferProcess)
        val confirmation = ConfirmationAttrsRedirect(ConfirmationType.REDIRECT, RETURN_URL)
        val personalInfo = state.getPersonalInfoParams()
        runInBackground({ transferApiRepository.transfers(token, confirmation, personalInfo) }) { result ->
            when (result) {
                is Outcome.Success -> handleTransferResponse(result.value)
                is Outcome.Failure -> {
                    state.setProcessStatus(TransferProcessStatus.CREATED)
                    onView(FinishWithFailure::showFailureAndClose)
                    onView(ShowErrorAction(resourceManager.getFailureMessage(result.error)))
                }
            }
        }
    }

    private fun handleTransferResponse(response: TransfersResponse) {
        when (response) {
            is TransfersErrorResponse -> {
                state.setProcessStatus(TransferProcessStatus.CREATED)
                onView(FinishWithFailure::showFailureAndClose)
                onView(ShowErrorAction(resourceManager.getTransferErrorMessage(null, isFromCard())))
            }
            is TransfersSuccessResponse -> when (val status = response.status) {
                TransferStatus.SENT, TransferStatus.DELIVERED -> {
                    onView { finishProgressWithSuccess() }
                    showPaymentResult(response.walletInfo?.transferHistoryId, true, status, state.getContactName())
                }
                TransferStatus.CANCELED -> handleCanceledTransfer(response)
                TransferStatus.PENDING, null -> handlePendingTransfer(response)
            }
        }
    }

    private fun handlePendingTransfer(response: TransfersSuccessResponse) {
        val confirmation = response.confirmation
        val participantSbpBank = transferParamsRepository.participantSbpBank
        val token = state.getToken()
        when {
            // The confirmation is shown once; afterwards the status is polled.
            confirmation != null && state.getInputState() == null -> {
                state.setInputState(confirmation)
                onView { hideProgress() }
                openConfirmation(confirmation)
            }
            state.getSelectedOption() is TransferOptionSbpMe2Me && participantSbpBank != null && token != null -> {
                // The me-to-me status screen follows the transfer from here on.
                val amount = currentAmount()
                val message = state.getMessage()
                onView {
                    showTransferStatus(token, participantSbpBank, amount, TransferStatus.PENDING, message, response.id)
                }
                finishProcess()
            }
            else -> executors.backgroundRunner {
                RetryRequestAction(confirmation?.retryAfter) { executors.mainRunner { processTransfer() } }.invoke()
            }
        }
    }

    private fun openConfirmation(confirmation: ConfirmationRedirect) {
        if (state.isSberPayTransfer()) {
            // The payment app confirms the transfer and returns through a deep link.
            state.setWaitingForPayment(true)
            onView { showConfirmation(confirmation) }
        } else {
            onView(WebViewConfirmationRedirect(emptyMap(), confirmation))
        }
    }

    private fun handleCanceledTransfer(response: TransfersSuccessResponse) {
        val errorType = response.error?.type
        finishProcess()
        onView(FinishWithFailure::showFailureAndClose)
        when (errorType) {
            TransferErrorType.IDENTIFICATION_REQUIRED ->
                onView { showFullIdentificationRequiredDialog() }
            TransferErrorType.SIMPLIFIED_IDENTIFICATION_REQUIRED ->
                onView { showSimplifiedIdentificationRequiredDialog() }
            TransferErrorType.INSUFFICIENT_FUNDS ->
                if (state.getSelectedOption() is TransferOptionWallet) {
                    onView { CheckAmountInputError(resourceManager.getNotEnoughMoneyInWalletError()).showAmountInputError(this) }
                } else {
                    onView(ShowErrorAction(resourceManager.getTransferErrorMessage(errorType, isFromCard())))
                }
            else -> showPaymentResult(
                response.walletInfo?.transferHistoryId, false, TransferStatus.CANCELED, state.getContactName()
            )
        }
    }

    /**
     * The web confirmation returned successfully: the transfer status is asked again.
     */
    override fun showRecipient() {
        processTransfer()
    }

    /**
     * The web confirmation was cancelled or rejected.
     */
    override fun showCardSelection() {
        finishProcess()
        onView(FinishWithFailure::showFailureAndClose)
    }

    /**
     * Identification is required: the identification screens replace this one.
     */
    override fun notifyTransferFinished() {
        finishProcess()
        onView {
            showSbpBankSelection()
            hideAddFunds()
        }
    }

    /**
     * The source was tapped, or the option sheet's retry: the options are offered again.
     */
    override fun finishScreen() {
        showNoOptions()
    }

    override fun onBackPressed() {
        finishProcess()
        onView { hideAddFunds() }
    }

    /**
     * Resets the transfer process so the form can start a new one.
     */
    fun finishProcess() {
        state.setProcessStatus(TransferProcessStatus.CREATED)
        state.setToken(null)
        state.setInputState(null)
        state.setConfirmed(false)
        state.setWaitingForPayment(false)
        state.setEditable(true)
    }

    private fun isFromCard(): Boolean = state.getSelectedOption()?.isCardOption() == true
    //endregion

    private fun <T> runInBackground(task: () -> T, onResult: (T) -> Unit) {
        executors.backgroundRunner {
            val result = task()
            executors.mainRunner { onResult(result) }
        }
    }

    companion object {
        /**
         * The web confirmation returns to this address when the transfer is confirmed.
         */
        private const val RETURN_URL = "http://success"
    }
}
