/*
 * Runs the add-funds screen: it turns a top-up method, picked by the user or taken from a deep
 * link, into a view action, often after loading transfer options in the background. Flows that
 * need server data go through requestTransferOptions, which profiles the session, fetches options
 * for the user's own wallet and passes recipient, options, amount hints and session id to a
 * callback that decides what the view shows. The progress flag and the deep link transition live
 * in the shared DeepLinkState. onStart and onStop toggle the flag, and showRefill replays it onto
 * the view. A deep link is handled once: flows that finish mark its transition processed, and
 * after that the same link falls back to the option list.
 */
package ru.quasano.money.transfers.addFunds

import android.net.Uri
import account.AccountProvider
import api.result.Outcome
import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import app.transfer.model.Recipient
import app.transfer.model.RecipientWallet
import talterel.toAmountHints
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.contacts.domain.AmountHint
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.transfers.addFunds.adapter.AddFundsType
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.model.DeepLinkTransition
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.options.TransferApiRepository
import transfers.AddFundsPresenter
import transfers.DeepLinkState
import transfers.TransferOptionsView
import transfers.parseAddFundsType

class AddFundsListPresenter(
    view: TransferOptionsView,
    private val state: DeepLinkState,
    private val errorMessageRepository: FailureMessageProvider,
    private val transferApiRepository: TransferApiRepository,
    private val accountProvider: AccountProvider,
    private val sendAnalytics: (analyticsEvent: AnalyticsEvent) -> Unit,
    private val profiler: YooProfiler,
    private val isSberAppInstalled: () -> Boolean,
    executors: Runners
) : AbstractProgressPresenter<TransferOptionsView>(executors, view), AddFundsPresenter {

    /**
     * Also called by requestTransferOptions after each fetch, so the progress flag clears once
     * results or errors have been sent to the view.
     */
    override fun onStop() {
        super.onStop()
        state.isProgressVisible = false
    }

    /**
     * The first link seen becomes the stored transition. Later links are acted on only if they
     * match it and it is not yet processed. Anything else, including a last path segment that
     * parseAddFundsType cannot map, reopens the option list through onBack.
     */
    override fun onDeeplink(data: Uri) {
        backgroundExecutor {
            if (state.deepLinkTransition == null) {
                state.deepLinkTransition = DeepLinkTransition(data)
            }
            if (
                state.deepLinkTransition?.matchesData(data) == true
                && state.deepLinkTransition?.isProcessed == false
            ) {
                parseAddFundsType(state.deepLinkTransition?.data?.lastPathSegment)?.let {
                    refillFromType(it, true)
                    return@backgroundExecutor
                }
            }
            onBack()
        }
    }

    /**
     * Also called from requestTransferOptions on the background executor before profiling and
     * fetching start.
     */
    override fun onStart() {
        super.onStart()
        state.isProgressVisible = true
    }

    /**
     * Copies the stored progress flag onto the view, so a view that attaches mid-request shows or
     * hides the loader to match the request's state.
     */
    override fun showRefill() {
        if (state.isProgressVisible) {
            onView { showProgress() }
        } else {
            onView { hideProgress() }
        }
    }

    /**
     * The tap is tracked before dispatch, so every type is logged even when its handler only
     * forwards to the view.
     */
    override fun refillFromType(type: AddFundsType, isFromDeeplink: Boolean) {
        trackMethodTap(type)
        when (type) {
            AddFundsType.CARD -> addFundsFromCard()
            AddFundsType.SBP_ME2ME -> addFundsFromSbpMe2Me(isFromDeeplink)
            AddFundsType.MOBILE_PHONE -> addFundsFromMobile()
            AddFundsType.CASH -> addFundsFromCash()
            AddFundsType.SBER_PAY -> addFundsFromSberPay()
            AddFundsType.BONUSES -> addFundsFromBonuses()
            AddFundsType.BONUSES_MOCK -> addFundsFromBonuses(useMock = true)
            AddFundsType.INVOICE -> addFundsFromDepositInvoice()
            AddFundsType.OTHER -> openOtherMethods()
            else -> {
            }
        }
    }

    override fun onBack() {
        // SberPay entries are dropped when the Sber app is absent. For example, Card, SberPay and
        // SbpMe2Me with no app installed become Card and SbpMe2Me.
        requestTransferOptions { _, _, transferOptions, _, _ ->
            onView {
                showTransferOptions(transferOptions.filter {
                    !(it is TransferOptionSberPay && !isSberAppInstalled())
                })
            }
        }
    }

    /**
     * Enables or disables the mock mode on the view, then marks the deep link done.
     */
    private fun addFundsFromBonuses(useMock: Boolean = false) {
        onView {
            setMockEnabled(useMock)
        }
        markDeepLinkCompleted()
    }

    private fun addFundsFromCard() {
        // Opens the contract with every option except SberPay and SbpMe2Me. Wallet options were
        // already removed in requestTransferOptions.
        requestTransferOptions { recipient, userParams, transferOptions, amountHints, tmxSessionId ->
            val obriVik = TransferOptionsParams(
                transferOptions.filter { it !is TransferOptionSberPay && it !is TransferOptionSbpMe2Me },
                amountHints = amountHints
            )
            onView {
                showContract(recipient, userParams, obriVik, tmxSessionId)
            }
            markDeepLinkCompleted()
        }
    }

    private fun addFundsFromCash() {
        onView {
            showLoader()
        }
    }

    private fun addFundsFromDepositInvoice() {
        onView {
            closeContract()
        }
        markDeepLinkCompleted()
    }

    private fun addFundsFromMobile() {
        onView {
            showPaymentForm()
        }
    }

    private fun addFundsFromSberPay() {
        requestTransferOptions { recipient, userParams, transferOptions, amountHints, tmxSessionId ->
            val transferOption = transferOptions.find {
                it is TransferOptionSberPay && it.availability.available && isSberAppInstalled()
            }
            if (transferOption == null) {
                onView {
                    showTransferOptions(transferOptions.filter {
                        !(it is TransferOptionSberPay && !isSberAppInstalled())
                    })
                }
            } else {
                val obriVik = TransferOptionsParams(listOf(transferOption), transferOption, amountHints = amountHints)
                // the deep link is passed on only while unprocessed and carrying query parameters
                val deepLinkData = state.deepLinkTransition?.let {
                    if (!it.isProcessed && !it.data.query.isNullOrBlank()) it.data else null
                }
                onView {
                    showContract(recipient, userParams, obriVik, tmxSessionId, deepLinkData)
                }
                markDeepLinkCompleted()
            }
        }
    }

    private fun addFundsFromSbpMe2Me(isFromDeeplink: Boolean) {
        // If no SbpMe2Me option is available, all SbpMe2Me entries are removed from the list
        // instead. This flow leaves the deep link's processed flag unchanged.
        requestTransferOptions { recipient, userParams, transferOptions, amountHints, tmxSessionId ->
            val transferOption = transferOptions.find {
                it is TransferOptionSbpMe2Me && it.availability.available
            }
            if (transferOption == null) {
                onView {
                    showTransferOptions(transferOptions.filter {
                        it !is TransferOptionSbpMe2Me
                    })
                }
            } else {
                val obriVik = TransferOptionsParams(listOf(transferOption), transferOption, amountHints = amountHints)
                onView {
                    showContractFromDeeplink(recipient, userParams, obriVik, tmxSessionId, isFromDeeplink)
                }
            }
        }
    }

    /**
     * Has no effect when no transition is stored.
     */
    private fun markDeepLinkCompleted() {
        state.deepLinkTransition?.run {
            isProcessed = true
        }
    }

    private fun openOtherMethods() {
        onView {
            showError()
        }
    }

    /**
     * Returns the profiler session id on success, but the failure description on failure, so the
     * value passed on as tmxSessionId may be error text. Each outcome is also sent to analytics.
     * It requires a current account, and the !! throws without one.
     */
    private fun profileTransaction(): String {
        return when (val profileResult = profiler.profile(
            ProfileEventType.TRANSACTION_OTHER,
            accountProvider.account!!.accountInfo.account
        )) {
            is YooProfiler.Result.Success -> {
                trackProfilingResult("THM_OK")
                profileResult.sessionId
            }

            is YooProfiler.Result.Fail -> {
                trackProfilingResult(profileResult.description)
                profileResult.description
            }
        }
    }

    /**
     * Profiling runs before the fetch, so every callback receives a session id. userParams is
     * always an empty map here.
     */
    private fun requestTransferOptions(
        f: (
            recipient: Recipient,
            userParams: Map<String, String>,
            transferOptions: List<TransferOption>,
            amountHints: List<AmountHint>?,
            tmxSessionId: String
        ) -> Unit
    ) {
        backgroundExecutor {
            onStart()
            val accountId = accountProvider.account!!.accountNumber
            val tmxSessionId = profileTransaction()
            // The recipient is always the user's own YOO_MONEY wallet, built from the current
            // account number.
            val recipientFlow = RecipientWallet(RecipientType.YOO_MONEY, accountId, false)
            val tmxProfilerParams = mapOf<String, String>()
            val outcome = transferApiRepository.transferOptions(recipientFlow)
            when(outcome) {
                is Outcome.Success -> {
                    f(
                        recipientFlow,
                        tmxProfilerParams,
                        outcome.value.items.filterNot { it is TransferOptionWallet },
                        outcome.value.sumHints.toAmountHints(),
                        tmxSessionId
                    )
                    onStop()
                }

                is Outcome.Failure -> {
                    // On failure the callback is never invoked, so flows that mark the deep link
                    // processed leave it open and it can be retried.
                    val errorMessage = errorMessageRepository.getFailureMessage(outcome.error)
                    onView {
                        showError(errorMessage)
                    }
                    onStop()
                }
            }

        }
    }

    private fun trackMethodTap(type: AddFundsType) {
        val event = AnalyticsEvent("addFunds.tapOnMethod")
                .addParameter(StringParameter("addFundsMethod", getMethodAnalyticsName(type)))
        sendAnalytics(event)
    }

    private fun trackProfilingResult(result: String) {
        sendAnalytics(
            AnalyticsEvent("THMProfiling")
                .addParameter(StringParameter("result", result))
        )
    }

    private fun getMethodAnalyticsName(type: AddFundsType): String = when (type) {
        AddFundsType.INVOICE -> "invoice"
        AddFundsType.CARD -> "bankCard"
        AddFundsType.SBP_ME2ME -> "sbpMe2me"
        AddFundsType.MOBILE_PHONE -> "mobile"
        AddFundsType.CASH -> "cash"
        AddFundsType.SBER_PAY -> "sberPay"
        // Both bonus variants are reported under the same analytics name.
        AddFundsType.BONUSES, AddFundsType.BONUSES_MOCK -> "pin"
        AddFundsType.OTHER -> "other"
    }

}
