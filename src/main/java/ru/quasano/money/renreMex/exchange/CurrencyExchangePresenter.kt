/*
 * Runs the currency exchange screen: it loads the user's opened currency accounts and exchange
 * rates, keeps the source and target currencies and amounts in step as the user edits them, and
 * then starts and executes an exchange. All working values (currencies, accounts, amounts, rate,
 * action, details, confirmation flag) are read and written through the delegated ExchangeState, so
 * each handler sees what the previous one left there. refreshData must run first, because it fills
 * accounts, rates and exchangeRate, which the converters and the require helpers depend on. An
 * exchange goes from exchange to requestExchange and handleExchange, and then to execute. When
 * credentials are required, execute waits for onFingerprintEnabledChanged before calling
 * executeConfirmed.
 */
package ru.quasano.money.renreMex.exchange

import accounts.currency.AccountItemsMapper
import account.AccountProvider
import accountsettings.AccountSettings
import api.error.TechnicalFailure
import api.result.Outcome
import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import currency.account.model.CurrencyAccountCardEntity
import currency.account.model.OpenedCurrencyAccountEntity
import currency.account.model.Rate
import currency.analytics.CurrencyExchangeEvent
import currencyexchange.ExchangePresenter
import currencyexchange.ExchangeState
import currencyexchange.ExchangeTexts
import currencyexchange.ExchangeView
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyExchangeRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.renreMex.model.ExchangeAction
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Implementing ExchangeState by delegation means every unqualified property such as sourceCurrency
 * or exchangeRate lives in the injected state object, not in this presenter.
 */
internal class CurrencyExchangePresenter(
        view: ExchangeView,
        executors: Runners,
        private val state: ExchangeState,
        private val exchangeMapper: Mapper<OpenedCurrencyAccountEntity, CurrencyAccountCardEntity>,
        private val listItemMapper: AccountItemsMapper,
        private val accountsInfoRepository: CurrencyAccountsInfoRepository,
        private val exchangeRepository: CurrencyExchangeRepository,
        private val accountPrefsRepository: AccountSettings,
        private val exchangeResourceManager: ExchangeTexts,
        private val errorMessageRepository: FailureMessageProvider,
        private val profiler: YooProfiler,
        private val isCredentialsRequired: () -> Boolean,
        private val accountProvider: AccountProvider,
        private val sendAnalytic: (AnalyticsEvent) -> Unit
) : AbstractProgressPresenter<ExchangeView>(executors, view), ExchangePresenter, ExchangeState by state {

    /**
     * Builds the "1 unit = N units" pair for the rate text, always starting from one unit of the
     * non-default currency; for example, with source non-default and rate.buy 90 it yields (1
     * source, 90 target), otherwise (1 target, rate.sell source).
     */
    private fun makeAmountPair(source: YmCurrency, target: YmCurrency, rate: Rate): Pair<Amount, Amount> {
        val sourceAmount: Amount
        val targetAmount: Amount

        if (isSourceNonDefault()) { // the first amount is always one unit of the non-default currency
            sourceAmount = Amount(ONE, source)
            targetAmount = Amount(rate.buy, target)
        } else {
            sourceAmount = Amount(ONE, target)
            targetAmount = Amount(rate.sell, source)
        }

        return sourceAmount to targetAmount
    }

    /**
     * These helpers throw IllegalArgumentException when the value is still null, so callers rely
     * on updateAccounts and applyRate having run.
     */
    private fun requireRate() = requireNotNull(exchangeRate)

    private fun requireSourceCurrency() = requireNotNull(sourceCurrency)

    private fun requireSourceAccount() = requireNotNull(sourceAccount)

    private fun requireTargetCurrency() = requireNotNull(targetCurrency)

    private fun requireTargetAccount() = requireNotNull(targetAccount)

    /**
     * Indexes accounts by currency, so a second account with the same currency replaces the first,
     * and then fills in whichever of sourceCurrency and targetCurrency is still missing.
     */
    private fun updateAccounts(accountList: List<OpenedCurrencyAccountEntity>) {
        accounts = accountList.associateBy { it.currency }

        // Falls back to defaultSourceCurrency when no code is saved in email; the target fallback
        // throws NoSuchElementException if every account has the source's currency.
        val lastSource = accountPrefsRepository.email?.let { YmCurrency(it) } ?: defaultSourceCurrency
        // without a saved target, take the first account whose currency differs from the source
        val lastTarget = accountPrefsRepository.token?.let { YmCurrency(it) } ?: accounts.entries.first { it.key != lastSource }.key

        // Cases: both null takes the saved or fallback pair; a target equal to the default with no
        // source takes lastTarget, or lastSource when lastTarget is also the default; any other
        // missing source becomes the default, and a preset source with no target leaves the target
        // null.
        if (sourceCurrency == null && targetCurrency == null) {
            sourceCurrency = lastSource
            targetCurrency = lastTarget
        } else {
            if (targetCurrency == defaultSourceCurrency && sourceCurrency == null) {
                if (lastTarget != defaultSourceCurrency) {
                    sourceCurrency = lastTarget
                } else {
                    sourceCurrency = lastSource
                }
            } else {
                if (sourceCurrency == null) {
                    sourceCurrency = defaultSourceCurrency
                }
            }
        }

        // A currency with no opened account gives a null account here, which requireSourceAccount
        // or requireTargetAccount later rejects.
        sourceAccount = accounts[requireSourceCurrency()]
        targetAccount = accounts[requireTargetCurrency()]
    }

    /**
     * Compares the rate returned by initExchange with the rate the user saw; an equal rate goes
     * straight to execute, and a changed rate shows both the old and new amounts for the user to
     * confirm.
     */
    private fun handleExchange(response: Outcome<CurrencyExchangeDetailsEntity>, initRate: BigDecimal) {
        if (response is Outcome.Success) {
            val details = response.value
            exchangeDetails = details

            // compareTo ignores scale, so 90.0 and 90.00 count as the same rate here, where equals
            // would not.
            if (details.rate.compareTo(initRate) == 0) {
                execute()
            } else {
                // The server gives one rate, so it fills both buy and sell so that makeAmountPair
                // can pick either side.
                val rate = Rate(details.rate, details.rate)
                val (from, to) = makeAmountPair(details.fromCurrency, details.toCurrency, rate)

                val from0 = Amount(details.fromAmount, details.fromCurrency)
                val to0 = Amount(details.toAmount, details.toCurrency)

                val rateDescription = exchangeResourceManager.getRateText(from0, to0, from, to).toString()

                onView {
                    showConfirmation(rateDescription, details)
                    showCancelled()
                }
            }
        } else if (response is Outcome.Failure) {
            val error = errorMessageRepository.getFailureMessage(response.error)
            onView {
                showError(error)
                showCancelled()
            }
        }
    }

    /**
     * Runs onSuccess only for a Success; a Failure shows its message, and nothing nested inside
     * onSuccess runs.
     */
    private fun <T> handleResult(response: Outcome<T>, onSuccess: (T) -> Unit) {
        if (response is Outcome.Success) {
            onSuccess(response.value)
        } else if (response is Outcome.Failure) {
            val error = errorMessageRepository.getFailureMessage(response.error)
            onView { showError(error) }
        }
    }

    private fun isSourceNonDefault() = requireSourceCurrency() != defaultSourceCurrency

    /**
     * SELL sends the source amount and names the target as the currency; BUY sends the target
     * amount and names the source, so the fixed side is always the one the user typed.
     */
    private fun requestExchange() {
        val action = requireNotNull(exchangeAction)

        val (currency, amount) = when (action) {
            ExchangeAction.SELL -> requireTargetCurrency() to Amount(sourceAmount, requireSourceCurrency())
            ExchangeAction.BUY -> requireSourceCurrency() to Amount(targetAmount, requireTargetCurrency())
        }

        // Uses the same side of the rate as the converters, so that handleExchange can tell
        // whether the server's rate moved.
        val initRate = if (isSourceNonDefault()) requireRate().buy else requireRate().sell

        handleExchange(exchangeRepository.initExchange(amount, currency, action, tmxSessionId), initRate)
    }

    private fun setupAmounts() {
        val source = requireSourceCurrency()
        val target = requireTargetCurrency()

        onView {
            showTargetCurrency(source)
            showSourceCurrency(target)
        }
    }

    /**
     * Looks up the rate and redraws only when the currency really changed, but in every case it
     * refreshes the labels and clears currencySelection so that a later setCurrency is ignored.
     */
    private fun setupSourceCurrency(currency: YmCurrency) = backgroundExecutor {
        if (sourceCurrency != currency) {
            sourceCurrency = currency
            handleResult(applyRate()) {
                sourceAccount = accounts[requireSourceCurrency()]
                updateCurrencyAmounts()
                showRates()
                showSourceAccount(requireSourceAccount())
            }
        }
        setupAmounts()
        currencySelection = null
    }

    private fun setupTargetCurrency(currency: YmCurrency) = backgroundExecutor {
        if (targetCurrency != currency) {
            targetCurrency = currency
            handleResult(applyRate()) {
                targetAccount = accounts[requireTargetCurrency()]
                updateCurrencyAmounts()
                showRates()
                showTargetAccount(requireTargetAccount())
            }
        }
        setupAmounts()
        currencySelection = null
    }

    private fun showAccounts() {
        showSourceAccount(requireSourceAccount())
        showTargetAccount(requireTargetAccount())
    }

    /**
     * Redraws the rate text from exchangeRate, so it must follow a successful applyRate.
     */
    private fun showRates() {
        val (from, to) = makeAmountPair(requireSourceCurrency(), requireTargetCurrency(), requireRate())
        val rateDescription = exchangeResourceManager.getConversionText(from, to)

        onView {
            showInfo(rateDescription)
        }
    }

    private fun showSourceAccount(account: OpenedCurrencyAccountEntity) {
        val mappedAccount = exchangeMapper.map(account)

        onView {
            showTargetData(mappedAccount)
        }
    }

    private fun showTargetAccount(account: OpenedCurrencyAccountEntity) {
        val mappedAccount = exchangeMapper.map(account)

        onView {
            showSourceData(mappedAccount)
        }
    }

    /**
     * Sets the flag before closing the view; onFingerprintEnabledChanged and close both check it
     * to resume or cancel this pending exchange.
     */
    private fun showUserConfirmation() {
        waitingUserConfirmation = true
        onView { close() }
    }

    /**
     * Recomputes only the side that the last edit did not fix (SELL keeps the source, BUY keeps
     * the target), and with no action yet it just redraws both amounts.
     */
    private fun updateCurrencyAmounts() {
        when (exchangeAction) {
            ExchangeAction.SELL -> {
                targetAmount = convertSourceToTarget(sourceAmount)
            }
            ExchangeAction.BUY -> {
                sourceAmount = convertTargetToSource(targetAmount)
            }
            null -> Unit
        }

        val sourcePrice = sourceAmount
        val sourceCurrency = requireSourceCurrency()
        val targetPrice = targetAmount
        val targetCurrency = requireTargetCurrency()

        onView {
            showTargetAmount(sourcePrice, sourceCurrency)
            showSourceAmount(targetPrice, targetCurrency)
        }
    }

    /**
     * Rates are keyed by the non-default currency, so whichever side is not defaultSourceCurrency
     * picks the entry; a missing entry leaves exchangeRate unchanged and returns a
     * TechnicalFailure.
     */
    private fun applyRate(): Outcome<Unit> {
        val rate = rates[if (isSourceNonDefault()) requireSourceCurrency() else requireTargetCurrency()]

        return if (rate != null) {
            exchangeRate = rate
            Outcome.Success(Unit)
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * hideLoading is called only when both amounts are above zero and an action has been chosen;
     * zero, negative or missing input shows loading.
     */
    private fun validateActionButton() {
        val isAllowed = sourceAmount > ZERO && targetAmount > ZERO

        if (isAllowed && exchangeAction != null) {
            onView { hideLoading() }
        } else {
            onView { showLoading() }
        }
    }

    /**
     * With a non-default source, 900 target at buy 90 gives 10.00 source; otherwise 10 target at
     * sell 92 gives 920.00. The result is always rounded half up to 2 decimals.
     */
    private fun convertTargetToSource(targetAmount: BigDecimal): BigDecimal {
        return if (isSourceNonDefault()) {
            targetAmount.divide(requireRate().buy, 2, BigDecimal.ROUND_HALF_UP)
        } else {
            requireRate().sell.multiply(targetAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
        }
    }

    /**
     * The mirror of convertTargetToSource: 10 source at buy 90 gives 900.00 target, or 920 source
     * at sell 92 gives 10.00 target.
     */
    private fun convertSourceToTarget(sourceAmount: BigDecimal): BigDecimal {
        return if (isSourceNonDefault()) {
            requireRate().buy.multiply(sourceAmount).setScale(2, BigDecimal.ROUND_HALF_UP)
        } else {
            sourceAmount.divide(requireRate().sell, 2, BigDecimal.ROUND_HALF_UP)
        }
    }

    /**
     * Requires exchangeDetails from a successful initExchange, so it must not run before
     * handleExchange has stored them.
     */
    private fun executeConfirmed() {
        val details = requireNotNull(exchangeDetails)
        val result = exchangeRepository.executeExchange(details.operationId)

        if (result is Outcome.Success) {
            // Stores the exchanged pair so that the next updateAccounts starts from these
            // currencies.
            accountPrefsRepository.email = details.fromCurrency.currencyCode
            accountPrefsRepository.token = details.toCurrency.currencyCode

            sendAnalytic(CurrencyExchangeEvent.SuccessExchangeEvent(details.fromCurrency, details.toCurrency).createEvent())

            // The details shown carry the value returned by executeExchange in place of the
            // initial operationId.
            val mappedDetails = details.copy(operationId = result.value)
            onView { showDetails(mappedDetails) }
        } else if (result is Outcome.Failure) {
            val error = errorMessageRepository.getFailureMessage(result.error)
            onView { showError(error) }
        }

        // Runs after both success and failure, ending the pending state on the view.
        onView { showCancelled() }
    }

    /**
     * Runs under progress in a fixed order: profiling, then the account list, then rates, then the
     * rate lookup, then the amounts. Each step is nested in the previous one's success, so the
     * first failure shows an error and stops the chain.
     */
    override fun refreshData() = runWithProgress {
        sendAnalytic(CurrencyExchangeEvent().createEvent())

        val profilingResult = profiler.profile(ProfileEventType.TRANSACTION_OTHER, accountProvider.account!!.accountInfo.account)
        tmxSessionId = when (profilingResult) {
            is YooProfiler.Result.Success -> profilingResult.sessionId
            is YooProfiler.Result.Fail -> profilingResult.description
        }

        handleResult(accountsInfoRepository.getOpenedWalletList()) { list ->
            updateAccounts(list)

            // Rates are always loaded against defaultSourceCurrency and keyed by each entry's
            // target currency, which applyRate then looks up.
            handleResult(exchangeRepository.loadRates(defaultSourceCurrency)) { ratesList ->
                rates = ratesList.associate { it.target to it.rate }

                handleResult(applyRate()) {
                    showRates()

                    when (exchangeAction) {
                        ExchangeAction.BUY -> sourceAmount = convertTargetToSource(targetAmount)
                        ExchangeAction.SELL -> targetAmount = convertSourceToTarget(sourceAmount)
                        null -> Unit
                    }

                    val sourcePrice = sourceAmount
                    val sourceCurrency = requireSourceCurrency()
                    val targetPrice = targetAmount
                    val targetCurrency = requireTargetCurrency()

                    onView {
                        showTargetAmount(sourcePrice, sourceCurrency)
                        showSourceAmount(targetPrice, targetCurrency)
                    }

                    setupAmounts()
                    showAccounts()
                    validateActionButton()
                }
            }
        }
    }

    /**
     * When the source is non-default, the source list offers the other currencies; otherwise it
     * offers the default currency. selectTargetCurrency chooses the opposite list.
     */
    override fun selectSourceCurrency() = backgroundExecutor {
        currencySelection = CurrencySelection.SOURCE

        val items = if (isSourceNonDefault()) {
            listItemMapper.mapOtherCurrencies(accounts.values)
        } else {
            listItemMapper.mapDefaultCurrency(accounts.values)
        }
        val title = exchangeResourceManager.sourceTitle

        onView { showCurrencySelector(title, items) }
    }

    override fun selectTargetCurrency() = backgroundExecutor {
        currencySelection = CurrencySelection.TARGET

        val items = if (isSourceNonDefault()) {
            listItemMapper.mapDefaultCurrency(accounts.values)
        } else {
            listItemMapper.mapOtherCurrencies(accounts.values)
        }
        val title = exchangeResourceManager.targetTitle

        onView { showCurrencySelector(title, items) }
    }

    /**
     * Clears the screen state before the request, which runs on the background executor.
     */
    override fun exchange() = backgroundExecutor {
        onView { showEmptyState() }
        requestExchange()
    }

    /**
     * While a confirmation is pending, it redraws from the stored state and skips refreshData, so
     * neither the amounts nor the rate are reloaded.
     */
    override fun loadData() {
        if (!waitingUserConfirmation) {
            refreshData()
        } else {
            showAccounts()
            showRates()

            val sourcePrice = sourceAmount
            val sourceCurrency = requireSourceCurrency()
            val targetPrice = targetAmount
            val targetCurrency = requireTargetCurrency()

            onView {
                showTargetAmount(sourcePrice, sourceCurrency)
                showSourceAmount(targetPrice, targetCurrency)
            }

            setupAmounts()
            validateActionButton()
        }
    }

    /**
     * Typing in the source amount makes the action SELL, so later rate or currency changes
     * recompute the target from this amount.
     */
    override fun sourceAmountChanged(amount: BigDecimal) = backgroundExecutor {
        exchangeAction = ExchangeAction.SELL
        sourceAmount = amount
        targetAmount = convertSourceToTarget(amount)

        val targetAmount = targetAmount
        val targetCurrency = requireTargetCurrency()

        onView { showSourceAmount(targetAmount, targetCurrency) }
        validateActionButton()
    }

    /**
     * Routes the picked code by currencySelection; when no selector is open the code is ignored.
     */
    override fun setCurrency(currency: String) = backgroundExecutor {
        val item = YmCurrency(currency)

        when (currencySelection) {
            CurrencySelection.SOURCE -> setupSourceCurrency(item)
            CurrencySelection.TARGET -> setupTargetCurrency(item)
            else -> Unit
        }

        validateActionButton()
    }

    /**
     * Swapping keeps the same non-default currency when the other side is the default, so the
     * current exchangeRate is reused without a new lookup.
     */
    override fun swapCurrencies() = backgroundExecutor {
        val tmp = targetCurrency
        targetCurrency = sourceCurrency
        sourceCurrency = tmp

        // Swaps the amounts and flips the action, so that the amount the user fixed stays fixed: a
        // BUY target becomes the SELL source, and the opposite side is recomputed.
        if (exchangeAction == ExchangeAction.BUY) {
            exchangeAction = ExchangeAction.SELL

            val tmp = targetAmount
            targetAmount = sourceAmount
            sourceAmount = tmp
            targetAmount = convertSourceToTarget(sourceAmount)
        } else {
            exchangeAction = ExchangeAction.BUY

            val tmp = sourceAmount
            sourceAmount = targetAmount
            targetAmount = tmp
            sourceAmount = convertTargetToSource(targetAmount)
        }

        val tmpAccount = targetAccount
        targetAccount = sourceAccount
        sourceAccount = tmpAccount

        val sourcePrice = sourceAmount
        val sourceCurrency = requireSourceCurrency()
        val targetPrice = targetAmount
        val targetCurrency = requireTargetCurrency()

        onView {
            showTargetAmount(sourcePrice, sourceCurrency)
            showSourceAmount(targetPrice, targetCurrency)
        }

        setupAmounts()
        showAccounts()
        showRates()
        validateActionButton()
    }

    /**
     * Typing in the target amount makes the action BUY, so the source is derived from it from then
     * on.
     */
    override fun targetAmountChanged(amount: BigDecimal) = backgroundExecutor {
        exchangeAction = ExchangeAction.BUY
        targetAmount = amount
        sourceAmount = convertTargetToSource(amount)

        val sourceAmount = sourceAmount
        val sourceCurrency = requireSourceCurrency()

        onView { showTargetAmount(sourceAmount, sourceCurrency) }
        validateActionButton()
    }

    /**
     * Executes only if showUserConfirmation set the flag. The flag is cleared first, so a repeated
     * callback does not execute the exchange twice.
     */
    override fun onFingerprintEnabledChanged(enabledByFingerprint: Boolean) = backgroundExecutor {
        if (waitingUserConfirmation) {
            onView { showEmptyState() }
            waitingUserConfirmation = false
            executeConfirmed()
        }
    }

    /**
     * Closing the view while a confirmation is pending cancels it; otherwise nothing happens.
     */
    override fun close() {
        if (waitingUserConfirmation) {
            onView { showCancelled() }
            waitingUserConfirmation = false
        }
    }

    /**
     * Runs directly or after the rate check in handleExchange; when credentials are required it
     * defers to the confirmation flow instead of executing.
     */
    override fun execute() = backgroundExecutor {
        onView { showEmptyState() }

        if (isCredentialsRequired()) {
            showUserConfirmation()
        } else {
            executeConfirmed()
        }
    }
}
