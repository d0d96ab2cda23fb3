/*
 * Drives a currency-account details screen by turning screen events into states posted to a single
 * LiveData. A refresh runs on the background runner and loads opened accounts, exchange rates and
 * account status. When all of them succeed it posts a Content state; the first failed step posts
 * Error and stops. The other events need that Content to be the current value: they post a one-off
 * state built from it (exchange, transfer or a suggestion) and then post the same Content again on
 * the main runner. Until a refresh has produced Content, those events do nothing beyond logging
 * or, for exchange, sending analytics.
 */
package ru.quasano.money.allAccounts.renreMex.details.domain

import analytics4.AnalyticsListener
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.error.Failure
import api.error.TechnicalFailure
import api.result.Outcome
import app.common.action.Runners
import currency.account.model.ExchangeRate
import currency.account.model.OpenedCurrencyAccountEntity
import repository.CurrencyAccountsInfoRepository
import repository.CurrencyExchangeRepository
import currency.exchange.CurrencyDetailsEvent
import details.CurrencyAccountDetailsViewModel
import identification.data.PersonalDataRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyAccountStatus

/**
 * Each instance serves one targetCurrency. When it equals sourceCurrency, the screen gets the fill
 * action and a wider rate list, and exchange is opened differently.
 */
internal class CurrencyAccountDetailsViewModelImpl(
    private val executors: Runners,
    private val targetCurrency: YmCurrency,
    private val currencyExchangeRepository: CurrencyExchangeRepository,
    private val renreMexInfoRepository: CurrencyAccountsInfoRepository,
    private val walletIdentificationRepository: PersonalDataRepository,
    private val analyticsSender: AnalyticsListener,
    private val sourceCurrency:YmCurrency
) : ViewModel(), CurrencyAccountDetailsViewModel {

    /**
     * Written only through postValue, so values set from background work reach observers
     * asynchronously. The handlers read state.value back to detect the first load and to get the
     * current Content.
     */
    override val state: MutableLiveData<CurrencyAccountDetailsState> = MutableLiveData()

    /**
     * The four events are handled exhaustively, and each handler does its work on the background
     * runner.
     */
    override fun onEvent(event: CurrencyDetailsEvent) {
        when (event) {
            CurrencyDetailsEvent.Dismiss -> openTransfer()
            CurrencyDetailsEvent.Idle -> launchExchange()
            CurrencyDetailsEvent.Refresh -> loadData()
            CurrencyDetailsEvent.Retry -> openSuggestion()
        }
    }

    /**
     * Analytics is sent even when no Content is present, because withContent gates only the state
     * change.
     */
    private fun launchExchange() {
        executors.backgroundRunner {
            analyticsSender.onEvent(AnalyticsEvent("anyCurrency.TapOnAddFunds"))
            withContent(
                onContent = { content ->
                    if (targetCurrency == sourceCurrency) {
                        // On the source currency's own screen, a preset exchange target is passed
                        // only when more than one account is open; with a single account, Exchange
                        // carries no target currency.
                        if (content.openedRenreMex.values.size > 1) {
                            state.postValue(CurrencyAccountDetailsState.Exchange(content = content, targetExchangeCurrency = targetCurrency))
                        } else {
                            state.postValue(CurrencyAccountDetailsState.Exchange(content = content))
                        }
                    } else {
                        state.postValue(
                            CurrencyAccountDetailsState.Exchange(
                                content = content,
                                targetExchangeCurrency = targetCurrency
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Runs synchronously on the caller's background thread. Success posts the confirmation
     * suggestion with the showcase URL and personal data; failure posts Error.
     */
    private fun postIdentifiedContent(content: CurrencyAccountDetailsState.Content) {
        when (val result = walletIdentificationRepository.getPersonalData()) {
            is Outcome.Success -> {
                state.postValue(
                    CurrencyAccountDetailsState.ConfirmIdentificationSuggestion(
                        content = content,
                        confirmShowcaseUrl = result.value.showcaseUrl,
                        confirmUserParams = result.value.personalData
                    )
                )
            }
            is Outcome.Failure -> {
                postFailure(result.error)
            }
        }
    }

    private fun postFailure(failure: Failure) {
        state.postValue(CurrencyAccountDetailsState.Error(failure))
    }

    /**
     * Calls run in a fixed order: opened accounts, then rates, then the status fetch. The first
     * failing call posts Error and returns, so the later calls are skipped.
     */
    private fun loadData() {
        executors.backgroundRunner {
            // Captured before Loading is posted, so null here marks the first load. It triggers
            // both Loading and the screen analytics event, while later refreshes keep the previous
            // state on screen until Content or Error arrives.
            val currentState = state.value
            val exchangeRates: Map<YmCurrency, ExchangeRate>
            val openedRenreMex: Map<YmCurrency, OpenedCurrencyAccountEntity>

            if (currentState == null) {
                // need show loading while data is spooling
                state.postValue(CurrencyAccountDetailsState.Loading)
            }

            when (val openedCurrencyAccountResult =
                renreMexInfoRepository.getOpenedWalletList()) {
                is Outcome.Success -> {
                    // Keyed by currency; if two accounts share a currency, associateBy keeps the
                    // last one.
                    openedRenreMex =
                        openedCurrencyAccountResult.value.associateBy { account -> account.currency }
                }
                is Outcome.Failure -> {
                    postFailure(openedCurrencyAccountResult.error)
                    return@backgroundRunner
                }
            }

            when (val ratesResult = currencyExchangeRepository.loadRates(source = sourceCurrency)) {
                is Outcome.Success -> {
                    // Rates are loaded for the source currency and keyed by their target currency,
                    // which is the key filterAvailableRates looks up.
                    exchangeRates = ratesResult.value.associateBy { rate -> rate.target }
                }
                is Outcome.Failure -> {
                    postFailure(ratesResult.error)
                    return@backgroundRunner
                }
            }

            // Only the failure of this call matters here; its success value is unused, and the
            // status itself is read afterwards through getLastAccountStatus.
            when (val accountStatusResult = renreMexInfoRepository.fetchAccountStatus()) {
                is Outcome.Failure -> {
                    postFailure(accountStatusResult.error)
                    return@backgroundRunner
                }
                else -> {}
            }

            val openedAccount = openedRenreMex[targetCurrency]
            val status = renreMexInfoRepository.getLastAccountStatus()

            // If there is no account for targetCurrency or no stored status, a TechnicalFailure is
            // posted instead of partial Content.
            if (openedAccount == null || status == null) {
                postFailure(TechnicalFailure())
                return@backgroundRunner
            } else if (currentState == null) {
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        eventName = "anyCurrency.ScreenOfCurrency",
                        attributes = mapOf("currency" to openedAccount.currency.currencyCode)
                    )
                )
            }

            val availableRates = filterAvailableRates(
                exchangeRates = exchangeRates,
                openedRenreMex = openedRenreMex
            )

            // withFillAction is true only on the source currency's own screen. exchangeRates is
            // null when no rate qualifies.
            state.postValue(
                CurrencyAccountDetailsState.Content(
                    balance = openedAccount.balance,
                    exchangeRates = availableRates,
                    accountStatus = status,
                    withFillAction = targetCurrency == sourceCurrency,
                    openedRenreMex = openedRenreMex
                )
            )
        }
    }

    @Suppress("USELESS_CAST")
    private fun filterAvailableRates(
        exchangeRates: Map<YmCurrency, ExchangeRate>,
        openedRenreMex: Map<YmCurrency, OpenedCurrencyAccountEntity>
    ): List<ExchangeRate>? {
        // Example: source USD with opened USD and EUR, and rates to EUR and GBP. Only EUR is kept,
        // because GBP has no opened account and USD is the source itself.
        val availableRates = if (targetCurrency == sourceCurrency) {
            exchangeRates.values.filter { rate ->
                openedRenreMex.containsKey(rate.target) && rate.target != sourceCurrency
            }
        } else {
            // Off the source screen the list holds at most the one rate to targetCurrency;
            // filterNotNull drops it when the map lacks that key.
            listOf((exchangeRates[targetCurrency])).filterNotNull()
        }

        // An empty list becomes null, so Content then carries no rate list at all rather than an
        // empty one.
        return if (availableRates.isEmpty()) {
            null
        } else {
            availableRates as List<ExchangeRate>
        }
    }

    /**
     * Only three statuses lead to a suggestion. Any other status, or VALID with more than one
     * opened account, posts nothing new, although withContent still re-posts Content.
     */
    private fun openSuggestion() {
        executors.backgroundRunner {
            withContent(
                onContent = { content ->
                    when (content.accountStatus) {
                        CurrencyAccountStatus.NON_IDENTIFIED -> {
                            state.postValue(
                                CurrencyAccountDetailsState.IdentifySuggestion(content)
                            )
                        }
                        CurrencyAccountStatus.VALID -> {
                            if (content.openedRenreMex.values.size == 1) {
                                state.postValue(CurrencyAccountDetailsState.CurrencyAccountSuggestion(content))
                            }
                        }
                        CurrencyAccountStatus.CONFIRM_IDENTIFICATION_NEEDED -> {
                            postIdentifiedContent(content)
                        }

                        else -> {}
                    }

                }
            )
        }
    }

    /**
     * Transfer always carries both currencies, whether or not they are equal.
     */
    private fun openTransfer() {
        executors.backgroundRunner {
            withContent(
                onContent = { content ->
                    state.postValue(
                        CurrencyAccountDetailsState.Transfer(
                            content = content,
                            targetCurrency = targetCurrency,
                            sourceCurrency = sourceCurrency
                        )
                    )
                }
            )
        }
    }

    /**
     * Gate for actions that need loaded data: only a Content value reaches onContent. Anything
     * else, including null, Loading or Error, goes to onFailure, which by default only logs.
     */
    private fun withContent(
        onContent: (CurrencyAccountDetailsState.Content) -> Unit,
        onFailure: (CurrencyAccountDetailsState?) -> Unit = {
            Log.e(CurrencyAccountDetailsViewModelImpl::class.java.toString(),
                    "Something goes wrong. State must equals Content!")
        }
    ) {
        // This local shadows the field, so this.state is needed below to post back to the
        // LiveData.
        val state = state.value
        if (state is CurrencyAccountDetailsState.Content) {
            onContent(state)
            // Posting the same Content again makes the latest value go back to Content after the
            // one-off state from onContent. This also happens when postIdentifiedContent has just
            // posted Error.
            executors.mainRunner {
                this.state.postValue(state)
            }
        } else {
            onFailure(state)
        }
    }
}
