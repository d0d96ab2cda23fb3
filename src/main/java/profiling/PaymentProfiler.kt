/*
 * Profiles the current account for a payment, then loads payment options for the given parameters.
 * startProfiling, or invoking the object, stores the parameters and runs the profiler
 * synchronously. Whatever the profiler returns, it then queries the repository, reports to
 * onSuccess or onError, and sends a THMProfiling analytics event.
 */
package profiling

import account.AccountProvider
import api.error.Failure2
import api.result.Outcome
import payments.api.error.PaymentApiRepository
import paymentoptions.PaymentOption
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Подготовка к платежу.
 * 1) Запуск профилировщика события для ТМХ (подготовка к платежу).
 * 2) Сохранение ID сессии в результате.
 * 3) Запрос параметров платежа.
 */
class PaymentProfiler(
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val paymentRepository: PaymentApiRepository,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    private val onSuccess: (Map<String, String>, List<PaymentOption>, String) -> Unit,
    private val onError: (Failure2) -> Unit
) : (Map<String, String>) -> Unit {

    /**
     * Set by startProfiling before any finish method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentParameters: Map<String, String>

    /**
     * On profiler failure, the description goes in the session-id slot of onSuccess and also
     * becomes the analytics result.
     */
    private fun finishWithStatus(status: String) {
        handleResult(paymentParameters, status)
        sendResultAnalytics(status)
    }

    private fun finishWithSessionId(sessionId: String) {
        handleResult(paymentParameters, sessionId)
        sendResultAnalytics("THM_OK")
    }

    /**
     * The result callback runs first, so the analytics event is sent only after the repository
     * load returns.
     */
    private fun handleResult(paymentParameters: Map<String, String>, tmxSessionId: String) {
        when (val r = paymentRepository.loadPaymentParameters(paymentParameters)) {
            is Outcome.Success -> onSuccess(paymentParameters, r.value, tmxSessionId)
            is Outcome.Failure -> onError(r.error)
        }
    }

    private fun sendResultAnalytics(status: String) {
        val event = AnalyticsEvent("THMProfiling")
            .addParameter(StringParameter("result", status))

        sendAnalytics(event)
    }

    fun startProfiling(paymentParameters: Map<String, String>) {
        this.paymentParameters = paymentParameters
        val result = profiler.profile(
            ProfileEventType.PAYMENT,
            accountProvider.account!!.accountId
        )
        when (result) {
            is YooProfiler.Result.Success -> finishWithSessionId(result.sessionId)
            is YooProfiler.Result.Fail -> finishWithStatus(result.description)
        }
    }

    override fun invoke(paymentParameters: Map<String, String>) {
        startProfiling(paymentParameters)
    }
}
