/*
 * Drives a payment screen: from a payment URL it fetches payment info, branches on its status,
 * loads payment options and shows the details on the view. The network steps run inside
 * runWithProgress. A failure that carries retryAfter sleeps and repeats the same step; any other
 * failure shows an error. After a successful load, the result is written into the shared
 * PaymentArgs, so hideProgress can redraw the same details later once all five fields are set.
 */
package ru.quasano.money.payments.payment.preparepayment

import kotlin.math.abs
import account.AccountProvider
import app.common.action.Runners
import api.result.Outcome
import app.payments.details.PaymentArgs
import app.payments.details.PaymentOptionsView
import app.payments.details.PaymentUrlPresenter
import paymentoptions.PaymentOption
import payments.api.error.PaymentApiError
import payments.api.error.PaymentApiRepository
import payments.api.dto.PrepareContractSuccessResponse
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.payments.api.model.PaymentStatus
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.datetime.format.SleepUtils

class PreparePaymentPresenter(
    view: PaymentOptionsView,
    private val paymentApiRepository: PaymentApiRepository,
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val sendAnalytics: (analyticsEvent: AnalyticsEvent) -> Unit,
    private val startTime: Long,
    private val currentTime: () -> Long,
    private val state: PaymentArgs,
    executors: Runners
) : AbstractProgressPresenter<PaymentOptionsView>(executors, view), PaymentUrlPresenter {

    /**
     * Profiling runs on the first read, which happens in openContract, and the value is then
     * reused. On a profiler failure it holds the failure description rather than a session id.
     */
    private val tmxSessionId: String by lazy {
        profileSession()
    }

    override fun hideProgress() {
        // Details are redrawn only when all five stored fields are present, so the requireNotNull
        // calls below match that check.
        if (hasRestorableState()) {
            val title = requireNotNull(state.title)
            val description = requireNotNull(state.description)
            val paymentOptions = requireNotNull(state.paymentOptions)
            val sessionId = requireNotNull(state.tmxSessionId)
            val paymentUrl = requireNotNull(state.paymentUrl)
            onView {
                showPaymentDetails(
                    title,
                    description,
                    paymentOptions,
                    sessionId,
                    paymentUrl
                )
            }
        }
    }

    override fun openPaymentUrl(paymentUrl: String) {
        runWithProgress {
            // The returned id is discarded here; the call still sends a profiling analytics event
            // on each open.
            profileSession()
            val paymentInfoResponse = paymentApiRepository.getPaymentInfo(paymentUrl)
            if (paymentInfoResponse is Outcome.Success) {
                handlePrepareContractResponse(paymentUrl, paymentInfoResponse.value)
            } else if (paymentInfoResponse is Outcome.Failure) {
                // The retry calls openPaymentUrl again, which starts a fresh runWithProgress.
                onFailResponse(paymentInfoResponse) {
                    openPaymentUrl(paymentUrl)
                }
            }
        }
    }

    private fun handlePrepareContractResponse(
        paymentUrl: String,
        prepareContractResponse: PrepareContractSuccessResponse
    ) {
        // SUCCEEDED and CANCELED end the flow here; every other status goes on to load the payment
        // options.
        when (prepareContractResponse.status) {
            PaymentStatus.SUCCEEDED -> {
                onView { showPaymentAlreadySucceeded() }
            }

            PaymentStatus.CANCELED -> {
                onView { showPaymentOptions() }
            }

            else -> requestPaymentOptions(paymentUrl, prepareContractResponse)
        }
    }

    // Retries after the delay given by the error, otherwise shows the error
    private fun onFailResponse(response: Outcome.Failure, onRetry: () -> Unit) {
        // Errors that are not PaymentApiError, or that lack retryAfter, fall through to showError.
        // Retrying continues for as long as each failure carries a retryAfter.
        val retryAfter = (response.error as? PaymentApiError)?.retryAfter
        if (retryAfter != null) {
            SleepUtils.sleep(retryAfter.toLong())
            onRetry()
        } else {
            onView { showError() }
        }
    }

    private fun ensureMinimumProgressDelay() {
        // The delay holds the details until 1000 units (in currentTime's units) after startTime.
        // Example: startTime 5000 and now 5300 give dif = 5300 - 6000 = -700, so the thread sleeps
        // 700. A zero or positive dif skips the sleep.
        val dif = currentTime() - (startTime + 1_000L)
        if (dif < 0) {
            SleepUtils.sleep(abs(dif))
        }
    }

    private fun openContract(
        paymentOptions: List<PaymentOption>, paymentUrl: String,
        prepareContractResponse: PrepareContractSuccessResponse
    ) {
        ensureMinimumProgressDelay()
        state.title = prepareContractResponse.title
        state.description = prepareContractResponse.description
        state.paymentOptions = paymentOptions
        // The first read of the lazy tmxSessionId triggers profiling here. The same value is then
        // stored and shown.
        state.tmxSessionId = tmxSessionId
        state.paymentUrl = paymentUrl

        val sessionId = tmxSessionId
        onView {
            showPaymentDetails(
                prepareContractResponse.title,
                prepareContractResponse.description,
                paymentOptions,
                sessionId,
                paymentUrl
            )
        }
    }

    private fun hasRestorableState(): Boolean {
        // A partly filled state counts as nothing to restore.
        return state.title != null &&
                state.description != null &&
                state.paymentOptions != null &&
                state.tmxSessionId != null &&
                state.paymentUrl != null
    }

    private fun requestPaymentOptions(
        paymentUrl: String,
        prepareContractResponse: PrepareContractSuccessResponse
    ) {
        val paymentOptionsResponse =
            paymentApiRepository.loadPaymentOptions(paymentUrl)
        if (paymentOptionsResponse is Outcome.Success) {
            openContract(paymentOptionsResponse.value, paymentUrl, prepareContractResponse)
        } else if (paymentOptionsResponse is Outcome.Failure) {
            // The retry repeats only the options request and reuses the contract response already
            // received.
            onFailResponse(paymentOptionsResponse) {
                requestPaymentOptions(paymentUrl, prepareContractResponse)
            }
        }
    }

    private fun sendProfilingEvent(status: String) {
        val event = AnalyticsEvent("THMProfiling")
            .addParameter(StringParameter("result", status))
        sendAnalytics(event)
    }

    private fun profileSession(): String {
        // The account is force-unwrapped, so this call throws if accountProvider has no account.
        return when (val result = profiler.profile(
            ProfileEventType.PAYMENT,
            accountProvider.account!!.accountInfo.account
        )) {
            is YooProfiler.Result.Success -> {
                sendProfilingEvent("THM_OK")
                result.sessionId
            }

            is YooProfiler.Result.Fail -> {
                // On failure the description is sent as the analytics result and is also returned
                // in place of a session id.
                sendProfilingEvent(result.description)
                result.description
            }
        }
    }
}
