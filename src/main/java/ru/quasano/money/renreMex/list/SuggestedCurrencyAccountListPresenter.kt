/*
 * Loads suggested currency accounts and drives opening a new one, doing the work inside
 * backgroundExecutor blocks and handing results to the view through onView. Opening has three
 * steps: createCurrencyWallet shows a confirmation dialog, confirmCurrencyWalletCreation calls
 * enrollAccount to get a request id, and processOpenCurrencyAccount then polls openAccount with
 * that id. Polling ends on success, on a failure without retryAfter, or after too many retries.
 * Each ending hides the progress indicator and either navigates or shows a notice.
 */
package ru.quasano.money.renreMex.list

import api.error.TechnicalFailure2
import api.result.Outcome
import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import renremex.AccountListPresenter
import renremex.AccountListView
import ru.quasano.money.payments.model.Mapper
import currency.account.model.CurrencyAccountEntity
import currency.account.model.CurrencyAccountProcessingRequestFailure
import currency.account.model.CurrencyAccountViewEntity
import currency.account.model.SuggestedCurrency
import repository.CurrencyAccountsInfoRepository
import rateme.ui.RateMeController
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.rateme.RateMeLocation
import ru.evtatia.sdk.gui.dialog.PopupContent

class SuggestedCurrencyAccountListPresenter(
    view: AccountListView,
    private val walletMapper: Mapper<CurrencyAccountEntity, CurrencyAccountViewEntity>,
    private val walletInfoRepository: CurrencyAccountsInfoRepository,
    private val errorMessageRepository: FailureMessageProvider,
    private val openWalletDialogMapper: Mapper<YmCurrency, PopupContent.ListContent>,
    private val sendAnalytic: (AnalyticsEvent) -> Unit,
    private val rateMePrefs: RateMeController,
    executors: Runners) : AbstractProgressPresenter<AccountListView>(executors, view), AccountListPresenter {

    /**
     * Retries are counted from 0 and the limit check is retryNumber > maxRetryCount, so
     * openAccount can be called up to six times (retries 0 to 5) before the technical failure is
     * shown.
     */
    private val maxRetryCount = 5

    override fun loadSuggestedWallets() {
        backgroundExecutor {
            when (val result = walletInfoRepository.getSuggestedWalletList()) {
                is Outcome.Success -> {
                    val suggestedCurrencies: List<SuggestedCurrency> = result.value
                    // An empty success list shows the empty state rather than an empty account
                    // list.
                    if (suggestedCurrencies.isNotEmpty()) {
                        // Mapping runs in the background block, so the view block only receives
                        // finished view entities.
                        val wallets = suggestedCurrencies.map { walletMapper.map(it) }
                        onView {
                            showAccounts(wallets)
                        }
                    } else {
                        onView {  showEmptyState() }
                    }
                }
                is Outcome.Failure -> {
                    // The failure message is resolved before switching to the view, so showError
                    // gets plain text.
                    val message: CharSequence = errorMessageRepository.getFailureMessage(result.error)
                    onView { showError(message) }
                }
            }
        }
    }

    override fun createCurrencyWallet(currency: YmCurrency) {
        val background = backgroundExecutor
        background {
            // The view receives the mapped content as is, together with the currency.
            val openWalletDialogContent = openWalletDialogMapper.map(currency)
            onView {
                showOpeningWalletDialog(openWalletDialogContent, currency)
            }
        }
    }

    override fun confirmCurrencyWalletCreation(currency: YmCurrency) {
        val background = backgroundExecutor
        background {
            // enrollAccount returns only a request id; the account is not open until openAccount
            // succeeds with it.
            when (val openCurrencyAccountResult = walletInfoRepository.enrollAccount(currency)) {
                is Outcome.Success -> {
                    // Polling starts at retry 0 on this same background thread; progress stays
                    // visible until polling reaches an ending.
                    processOpenCurrencyAccount(openCurrencyAccountResult.value, 0)
                }
                is Outcome.Failure -> {
                    val errorMessage: CharSequence =
                        errorMessageRepository.getFailureMessage(openCurrencyAccountResult.error)
                    onView {
                        hideProgress()
                        showNotice(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Recursive polling: each retry calls itself again after sleeping, so the whole sequence
     * blocks one background thread until it ends.
     */
    private fun processOpenCurrencyAccount(requestId: String, retryNumber: Int) {
        // With maxRetryCount 5, a call with retryNumber 6 ends here without calling openAccount
        // again.
        if (retryNumber > maxRetryCount) {
            val errorMessage: CharSequence =
                errorMessageRepository.getFailureMessage(TechnicalFailure2())
            onView {
                hideProgress()
                showNotice(errorMessage)
            }
        } else {
            when (val openCurrencyAccountResult = walletInfoRepository.openAccount(requestId)) {
                is Outcome.Success -> {
                    // The rate-me prompt is requested before the view hides progress and
                    // navigates.
                    rateMePrefs.show(RateMeLocation.SUCCESS_NEW_CURRENCY)
                    onView {
                        hideProgress()
                        navigateAfterOpening()
                    }
                    // The event is tagged with the currency code of the account that openAccount
                    // returned.
                    val event = AnalyticsEvent("anyCurrency.OpenNew.Success")
                        .addParameter(StringParameter("currency", openCurrencyAccountResult.value.currency.currencyCode))
                    sendAnalytic(event)
                }
                is Outcome.Failure -> {
                    val retryAfter: Int? =
                        (openCurrencyAccountResult.error as? CurrencyAccountProcessingRequestFailure)?.retryAfter
                    // Only a CurrencyAccountProcessingRequestFailure carries retryAfter; any other
                    // failure ends polling and is shown to the user.
                    if (retryAfter != null) {
                        try {
                            // Thread.sleep takes milliseconds, so a retryAfter of 2000 blocks this
                            // thread for two seconds before the next attempt.
                            Thread.sleep(retryAfter.toLong())
                        } catch (e: Exception) {
                            //ignore
                        }
                        // Incrementing retryNumber is what lets repeated processing failures reach
                        // the limit above.
                        processOpenCurrencyAccount(requestId, retryNumber + 1)
                    } else {
                        val errorMessage: CharSequence =
                            errorMessageRepository.getFailureMessage(openCurrencyAccountResult.error)
                        onView {
                            hideProgress()
                            showNotice(errorMessage)
                        }
                        // After a final failure the suggested list is reloaded as a new background
                        // task, while the notice is shown.
                        this.loadSuggestedWallets()
                    }
                }
            }
        }
    }
}
