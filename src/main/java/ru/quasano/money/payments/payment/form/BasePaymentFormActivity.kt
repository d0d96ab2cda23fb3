/*
 * Payment variant of the form activity. Submitted parameters go to a PaymentOptionsPresenter built
 * with main-thread and background executors, which calls back into this view. A non-empty options
 * list is packed with the form and intent extras into pendingParams. That bundle opens the
 * payments screen at once if the activity is resumed, or otherwise on the next onResume. profiler,
 * accountProvider and analyticsSender must be set before onCreate, because createPresenter reads
 * them there.
 */
package ru.quasano.money.payments.payment.form

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import api.error.Failure2
import api.error.TechnicalFailure2
import account.AccountProvider
import analytics4.AnalyticsListener
import paymentoptions.PaymentOption
import payment.flow.PaymentFlowView
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.isResumed
import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.v4.PaymentOptionsPresenter
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Base class for any payment form.
 */
@StabilityInferred(parameters = 0)
abstract class BasePaymentFormActivity : BaseFormActivity(), PaymentFlowView {

    private lateinit var presenter: PaymentOptionsPresenter
    /**
     * Holds at most one queued launch. It is cleared once started, so a later resume does not open
     * the payments screen twice.
     */
    private var pendingParams: PaymentParamsBundle? = null

    lateinit var profiler: YooProfiler
    lateinit var accountProvider: AccountProvider
    lateinit var analyticsSender: AnalyticsListener

    private fun createPaymentsIntent(params: PaymentParamsBundle): Intent {
        return PaymentsActivity.createIntent(this, params)
    }

    override fun startPaymentActivity() {
        pendingParams?.let { params ->
            startActivity(createPaymentsIntent(params).apply {
                // FLAG_ACTIVITY_FORWARD_RESULT sends the payments screen's result to whoever
                // started this form, not to this activity.
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            })
            pendingParams = null
        }
    }

    override fun showProgress(inProgress: Boolean) {
        // A running request locks the form, and false unlocks it.
        formFragment.setLocked(inProgress)
    }

    override fun showError(failure: Failure2) {
        showFailureMessage(failure)
    }

    override fun createPresenter() {
        presenter = PaymentOptionsPresenter(
            this,
            Async.getMainThreadExecutor(),
            Async.getBackgroundExecutor(),
            PaymentApiRepositoryImpl {
                PaymentsApiFactory.service
            },
            profiler,
            accountProvider,
        ) { analyticsEvent ->
            analyticsSender.onEvent(analyticsEvent)
        }
    }

    override fun getFlowName(): String {
        return "Payment"
    }

    override fun showPaymentOptions(
        parameters: Map<String, String>,
        paymentOptions: List<PaymentOption>,
        tmxSessionId: String
    ) {
        // An empty options list is shown as a technical failure and nothing is queued.
        if (paymentOptions.isEmpty()) {
            showError(TechnicalFailure2())
            return
        }
        // The category level is read only when a pattern id extra is present. Otherwise it is
        // null.
        val categoryLevel = if (intent.hasExtra("ru.quasano.money.extra.PATTERN_ID")) {
            intent.getParcelableExtra<CategoryLevel>("ru.quasano.money.extra.CATEGORY_LEVEL")
        } else null

        pendingParams = PaymentParamsBundle(
            paymentParams = parameters,
            paymentForm = formFragment.getPaymentForm(),
            paymentOptions = paymentOptions,
            categoryLevel = categoryLevel,
            referrerInfo = ReferrerInfo(null),
            tmxSessionId = tmxSessionId
        )

        // When not resumed, the bundle waits for onResume, which calls startPaymentActivity.
        if (this.isResumed()) {
            startPaymentActivity()
        }
    }

    override fun submitParameters(parameters: Map<String, String>) {
        presenter.getPaymentOptions(parameters)
    }

    /**
     * Rebuilds the pending bundle from the saved instance state with
     * PaymentParamsBundle.fromBundle.
     */
    override fun restoreExtraState(savedInstanceState: Bundle) {
        pendingParams = PaymentParamsBundle.fromBundle(savedInstanceState)
    }
}
