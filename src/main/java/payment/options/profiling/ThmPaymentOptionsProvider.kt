/*
 * Runs a payment profiling check for the current account before loading payment options, and
 * reports the profiling result to analytics. fetchPaymentOptions calls the profiler synchronously
 * and then branches to a success or a failure handler. Each handler sends one analytics event and
 * then calls requestPaymentOptions, so a profiling failure never stops the options from loading.
 * The string attached to the response comes from the profiler: the session id on success, or the
 * failure description on failure.
 */
package payment.options.profiling

import account.AccountProvider
import analytics4.AnalyticsListener
import api.result.Outcome
import payments.api.error.PaymentApiRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

class ThmPaymentOptionsProvider(
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val paymentRepository: PaymentApiRepository,
    private val analyticsSender: AnalyticsListener
) : PaymentOptionsProvider {

    override fun fetchPaymentOptions(paymentParams: Map<String, String>): Outcome<PaymentOptionsRepositoryResponse> {
        // A signed-in account is required: account!! throws NullPointerException when there is
        // none, before any profiling or loading happens. The passport uid is passed in its string
        // form.
        return when (val result = profiler.profile(ProfileEventType.PAYMENT, accountProvider.account!!.passportUid.value.toString())) {
            is YooProfiler.Result.Success -> handleSuccessfulProfiling(result.sessionId, paymentParams)
            is YooProfiler.Result.Fail -> handleFailedProfiling(result.description, paymentParams)
        }
    }

    private fun handleFailedProfiling(
        status: String,
        paymentParams: Map<String, String>
    ): Outcome<PaymentOptionsRepositoryResponse> {
        // The failure description is used as the analytics result and, on the next line, as the
        // tmxSessionId of the response.
        sendProfilingEvent(status)
        return requestPaymentOptions(paymentParams, status)
    }

    private fun handleSuccessfulProfiling(
        sessionId: String,
        paymentParams: Map<String, String>
    ): Outcome<PaymentOptionsRepositoryResponse> {
        // Success is reported with the fixed THM_OK value rather than the session id, which goes
        // only into the response.
        sendProfilingEvent(THM_OK_RESULT)
        return requestPaymentOptions(paymentParams, sessionId)
    }

    /**
     * Rewraps the repository Outcome. On success the option list is paired with the given session
     * string; on failure the same error is carried over unchanged.
     */
    private fun requestPaymentOptions(
        paymentParams: Map<String, String>,
        tmxSessionId: String
    ) = when (val result = paymentRepository.loadPaymentParameters(paymentParams)) {
        is Outcome.Success -> Outcome.Success(
            value = PaymentOptionsRepositoryResponse(
                paymentOptions = result.value,
                tmxSessionId = tmxSessionId
            )
        )

        is Outcome.Failure -> Outcome.Failure(result.error)
    }

    /**
     * Emits one THMProfiling event whose only parameter, result, is the given string.
     */
    private fun sendProfilingEvent(result: String) {
        analyticsSender.onEvent(
            AnalyticsEvent(ANALYTICS_THM_PROFILING)
                .addParameter(StringParameter(ANALYTICS_PROFILING_RESULT_KEY, result))
        )
    }

    private companion object {
        const val ANALYTICS_PROFILING_RESULT_KEY = "result"
        const val THM_OK_RESULT = "THM_OK"
        const val ANALYTICS_THM_PROFILING = "THMProfiling"
    }
}
