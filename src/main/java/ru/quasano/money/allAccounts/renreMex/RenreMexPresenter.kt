/*
 * Loads the user's opened currency accounts, adds at most one card based on account status, and
 * shows the result in the view; any failure replaces the list with a single error card.
 * loadContentItems runs in the background through asyncWithLoadingHandler. It fetches the opened
 * accounts first, then the account status, and for VALID it also checks the suggested wallets. The
 * hasLoadError and isFirstLoad flags persist between calls and decide whether a load runs and
 * whether shimmer placeholders appear. onItemClick routes taps: account cards open details, status
 * cards go to statusAction, and error cards force a reload.
 */
package ru.quasano.money.allAccounts.renreMex

import repository.CurrencyAccountsInfoRepository
import app.allaccounts.currency.AccountsResourceManager
import app.allaccounts.currency.CurrencyAccountItem
import app.allaccounts.currency.RenreMexPresenter as CurrencyAccountsContract
import app.allaccounts.currency.RenreMexView
import app.allaccounts.currency.ErrorCurrencyAccountItem
import app.allaccounts.currency.OpenedCurrencyAccountItem
import app.allaccounts.currency.ProgressCurrencyAccountItem
import app.allaccounts.currency.ShimmerCurrencyAccountItem
import app.allaccounts.currency.ValidAccountItem
import app.common.action.Runners
import currency.account.model.OpenedCurrencyAccountEntity
import api.error.Failure
import api.error.TechnicalFailure
import identification.data.PersonalDataRepository
import loading.LoadingHandler
import app.common.messages.FailureMessageProvider
import api.result.Outcome
import ru.quasano.money.allAccounts.AllAccountsAbstractPresenter
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.renreMex.model.CurrencyAccountStatus
import ru.quasano.money.payments.model.Mapper
import settings3.SettingsStore

class RenreMexPresenter(
        view: RenreMexView,
        executors: Runners,
        loadingHandler: LoadingHandler,
        private val accountItemMapper: Mapper<OpenedCurrencyAccountEntity, CurrencyAccountItem>,
        private val resourceManager: AccountsResourceManager,
        private val walletIdentificationRepository: PersonalDataRepository,
        private val walletInfoRepository: CurrencyAccountsInfoRepository,
        private val errorMessageRepository: FailureMessageProvider,
        private val allAccountsRepository: SettingsStore,
        private val sendAnalytic: (AnalyticsEvent) -> Unit
) : AllAccountsAbstractPresenter<RenreMexView>(
        executors,
        view,
        loadingHandler,
        "RenreMexPresenter"
), CurrencyAccountsContract {

    /**
     * Set to true by every failure branch of a load and cleared once the opened-account list
     * arrives. While it is true, the next load shows shimmer placeholders again.
     */
    private var hasLoadError = false
    /**
     * Cleared at the end of every load that gets past the early return, including loads that
     * failed. After that, loads only run when forceReload is true.
     */
    private var isFirstLoad = true

    private fun validAccountItem() =
            ValidAccountItem(
                    resourceManager.getTitle(),
                    resourceManager.getValidSubtitle(),
                    resourceManager.getValidTag()
            )

    private fun confirmIdentificationItem() =
            ProgressCurrencyAccountItem(
                    resourceManager.getTitle(),
                    resourceManager.getNeedMoreDataSubtitle(),
                    resourceManager.getNeedMoreDataTag(),
                    70
            )

    private fun nonIdentifiedItem() =
            ValidAccountItem(
                    resourceManager.getTitle(),
                    resourceManager.getNonIdentifiedSubtitle(),
                    resourceManager.getNonIdentifiedTag()
            )

    private fun handleConfirmIdentificationAction() {
        mainExecutor.invoke {
            // On success the view opens the showcase URL with the personal data. On failure the
            // error card replaces the list, but hasLoadError is left unchanged here.
            when (val response = walletIdentificationRepository.getPersonalData()) {
                is Outcome.Success ->
                    onView {
                        openUrl(response.value.showcaseUrl, response.value.personalData)
                    }
                is Outcome.Failure -> handleFailure(response.error)
            }
        }
    }

    private fun handleFailure(failure: Failure) {
        // The message becomes a single error card that replaces everything shown, so any account
        // cards disappear until a reload succeeds.
        val message = errorMessageRepository.getFailureMessage(failure).toString()
        val list = listOf(ErrorCurrencyAccountItem(resourceManager.getTitle(), message))
        onView { showItems(list) }
    }

    /**
     * Unwraps an Outcome: a success passes its value to ifSuccessful, and a failure sets
     * hasLoadError before showing the error card.
     */
    private fun <T> handleResponse(response: Outcome<T>, ifSuccessful: (T) -> Unit) {
        when (response) {
            is Outcome.Success -> ifSuccessful(response.value)
            is Outcome.Failure -> {
                hasLoadError = true
                handleFailure(response.error)
            }
        }
    }

    /**
     * Sends one event per account, each tagged with its currency code, so three opened accounts
     * produce three events.
     */
    private fun trackOpenCurrencies(openAccounts: List<OpenedCurrencyAccountEntity>) {
        openAccounts.forEach { account ->
            sendAnalytic(AnalyticsEvent("allBalances.OpenCurrencies")
                    .addParameter(StringParameter("currency", account.currency.currencyCode)))
        }
    }

    /**
     * The status comes from getLastAccountStatus() here, while loading uses fetchAccountStatus(); unknown
     * values fall back to a technical failure item.
     */
    private fun statusAction() {
        when (walletInfoRepository.getLastAccountStatus()) {
            CurrencyAccountStatus.NON_IDENTIFIED -> onView { showEmpty() }
            CurrencyAccountStatus.VALID -> onView { showLoading() }
            CurrencyAccountStatus.CONFIRM_IDENTIFICATION_NEEDED -> handleConfirmIdentificationAction()
            else -> handleFailure(TechnicalFailure())
        }
    }

    // loading content

    override fun loadContentItems(forceReload: Boolean) = asyncWithLoadingHandler.invoke {
        // Example: after the first load, a call with forceReload false returns at once. Tapping
        // the error card passes true and goes through.
        if (!isFirstLoad && !forceReload) {
            return@invoke
        }

        // Two shimmer placeholders cover the wait on the first load and on a retry after an error.
        // A forced reload after a success keeps the old items visible instead.
        if (isFirstLoad || hasLoadError) {
            val shimmerItems = listOf(ShimmerCurrencyAccountItem, ShimmerCurrencyAccountItem)
            onView { showItems(shimmerItems) }
        }
        when (val openAccountsResponse = walletInfoRepository.getOpenedWalletList()) {
            is Outcome.Success -> {
                val openAccounts = openAccountsResponse.value
                if (isFirstLoad) {
                    trackOpenCurrencies(openAccounts)
                }
                // Stores the number of opened accounts, for example 2 for two accounts. This
                // happens before the status request, so the count is saved even if that request
                // fails.
                allAccountsRepository.attempts = openAccounts.size
                hasLoadError = false
                // Each opened account becomes a card through the injected mapper, in repository
                // order. The list is mutable so a status card can be appended.
                val items: MutableList<CurrencyAccountItem> = openAccounts.map { accountItemMapper.map(it) }.toMutableList()

                // The status is requested only after the account list has succeeded. If it fails,
                // the accounts already mapped are discarded in favor of the error card.
                when(val statusResponse = walletInfoRepository.fetchAccountStatus()) {
                    is Outcome.Success -> {
                         hasLoadError = false
                         when (statusResponse.value) {
                            CurrencyAccountStatus.VALID -> {
                                (walletInfoRepository.getSuggestedWalletList() as? Outcome.Success)?.let {
                                    if (it.value.isNotEmpty()) items.add(validAccountItem())
                                }
                            }
                            CurrencyAccountStatus.NON_IDENTIFIED -> items.add(nonIdentifiedItem())
                            CurrencyAccountStatus.CONFIRM_IDENTIFICATION_NEEDED -> items.add(confirmIdentificationItem())
                            else -> {
                                // other statuses add no item
                            }
                        }
                        // Opened-account cards come first, followed by at most one status card at
                        // the end.
                        onView { showItems(items) }
                    }
                    is Outcome.Failure -> {
                        hasLoadError = true
                        handleFailure(statusResponse.error)
                    }
                }
            }
            is Outcome.Failure -> {
                hasLoadError = true
                handleFailure(openAccountsResponse.error)
            }
        }
        // Runs after both success and failure, so once a load has happened, any later load needs
        // forceReload.
        isFirstLoad = false
    }

    override fun onItemClick(item: CurrencyAccountItem) {
        mainExecutor.invoke {
            when {
                item is OpenedCurrencyAccountItem -> {
                    onView {
                        showCurrencyDetails(item.currency)
                    }
                }
                // Both card kinds lead to the same handling, chosen by the stored status rather
                // than by which card was tapped.
                item is ValidAccountItem || item is ProgressCurrencyAccountItem -> statusAction()
                // Passing true bypasses the early return, and because hasLoadError is set after a
                // failure, shimmers show before the retry.
                item is ErrorCurrencyAccountItem -> loadContentItems(true)
                item is ShimmerCurrencyAccountItem -> {
                    // nothing to do
                }
            }
        }
    }

    // shows shimmer placeholders while the identification confirmation is updated
    override fun onRetry() {
        // Only replaces what is shown. Nothing is fetched, and neither flag changes.
        val shimmerItems = listOf(ShimmerCurrencyAccountItem, ShimmerCurrencyAccountItem)
        onView { showItems(shimmerItems) }
    }
}
