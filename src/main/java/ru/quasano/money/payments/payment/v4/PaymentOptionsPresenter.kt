/*
 * Loads payment options for a parameter map on the background executor and returns the results to
 * the view on the main executor. getPaymentOptions stores the parameters and shows progress. Off
 * the main thread, it profiles the device if no session id is stored, reports the outcome to
 * analytics, then calls requestPaymentOptions. That method shows either the options or an error
 * and hides progress. The stored session id persists between calls, so profiling runs at most
 * until a non-empty value is kept.
 */
package ru.quasano.money.payments.payment.v4

import account.AccountProvider
import api.result.Outcome
import payment.flow.PaymentFlowView
import paymentoptions.PaymentOption
import payments.api.error.PaymentApiRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

class PaymentOptionsPresenter(
    view: PaymentFlowView?,
    private val mainThreadExecutor: (() -> Unit) -> Unit,
    private val backgroundExecutor: (() -> Unit) -> Unit,
    private val paymentRepository: PaymentApiRepository,
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val sendAnalytics: (AnalyticsEvent) -> Unit
) {

    var view: PaymentFlowView? = view
        private set

    /**
     * Written on the background executor and later read inside the main-executor block.
     */
    private var sessionId: String? = null
    private var parameters: Map<String, String>? = null

    private fun requestPaymentOptions(parameters: Map<String, String>) {
        val result: Outcome<List<PaymentOption>> = paymentRepository.loadPaymentParameters(parameters)
        mainThreadExecutor {
            if (result is Outcome.Success) {
                // The non-null assertion depends on getPaymentOptions having assigned sessionId
                // before calling requestPaymentOptions.
                view?.showPaymentOptions(
                    parameters,
                    result.value,
                    sessionId!!
                )
            } else if (result is Outcome.Failure) {
                view?.showError(result.error)
            }
            // Progress is hidden for any outcome, including results that are neither Success nor
            // Failure.
            view?.showProgress(false)
        }
    }

    private fun trackProfilingResult(state: String) {
        sendAnalytics(
            AnalyticsEvent("THMProfiling").addParameter(
                StringParameter("result", state)
            )
        )
    }

    fun getPaymentOptions(parameters: Map<String, String>) {
        this.parameters = parameters

        view?.showProgress(true)
        backgroundExecutor {
            // The device is profiled only until a session id (or failure description) is stored
            if (sessionId.isNullOrEmpty()) {
                // Throws if the account provider holds no account; this happens inside the
                // background block.
                val result = profiler.profile(
                    ProfileEventType.PAYMENT,
                    accountProvider.account!!.accountInfo.account
                )

                sessionId = when (result) {
                    is YooProfiler.Result.Success -> {
                        val value = result.sessionId
                        trackProfilingResult("THM_OK")
                        value
                    }

                    is YooProfiler.Result.Fail -> {
                        val value = result.description
                        trackProfilingResult(value)
                        value
                    }
                }
            }
            // Runs on the background thread, so the repository load does not block the main
            // executor.
            requestPaymentOptions(parameters)
        }
    }
}
