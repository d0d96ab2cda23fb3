/*
 * Hosts MobileFragment's payment form, sends submitted form parameters to PaymentOptionsPresenter,
 * and receives the presenter's results through the PaymentFlowView callbacks showProgress,
 * showError and showPaymentOptions. A successful result is packed with the fragment's form data
 * into a pending PaymentParamsBundle, which is turned into a PaymentsActivity launch only while
 * this activity is resumed. The pending bundle is written to saved state, so a result that arrived
 * just before recreation still leads to the launch afterwards. profiler and accountProvider must
 * be assigned before onCreate, which passes them to the presenter.
 */
package ru.quasano.money.payments.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.error.Failure2
import api.error.TechnicalFailure2
import account.AccountProvider
import analytics4.AnalyticsListener
import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import payment.flow.PaymentFlowView
import payments.ui.getPaymentParamsFromIntent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.isResumed
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.parcelable.v4.RepeatPaymentOptionParcelable
import ru.quasano.money.payments.payment.v4.PaymentOptionsPresenter
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.yooprofiler.YooProfiler
import extensions.fromMap
import extensions.toMap
import io.you.money.R
import showcase.state.ShowcaseScreen
import ui.theme.BaseThemedActivity

class MobileActivity : BaseThemedActivity(), ShowcaseScreen, PaymentFlowView {
    private lateinit var fragmentMobile: MobileFragment
    private lateinit var presenter: PaymentOptionsPresenter
    private var paymentParams: PaymentParamsBundle? = null
    /**
     * Read lazily from the extras, and an empty map when that bundle is absent. These values are
     * merged over the presenter's parameters in showPaymentOptions.
     */
    private val additionalParams: Map<String, String> by lazy {
        intent?.extras?.getBundle("ru.quasano.money.extra.ADDITIONAL_PAYMENT_PARAMS")?.toMap() ?: mapOf()
    }

    lateinit var profiler: YooProfiler

    /**
     * profiler and accountProvider are read in onCreate, and reading an unassigned lateinit
     * throws.
     */
    lateinit var accountProvider: AccountProvider

    /**
     * Read only when the presenter reports an analytics event, through the lambda given in
     * onCreate.
     */
    lateinit var analyticsSender: AnalyticsListener

    private fun setupToolbar() {
        setupToolbarWithHomeIndicator(
            findViewById<TopBarDefault>(R.id.top_bar).toolbar,
            null,
            R.drawable.ic_arrow_back_gray_24dp
        )
    }

    /**
     * Consumes the pending bundle once. Clearing it after startActivity keeps a later onResume
     * from opening PaymentsActivity a second time.
     */
    private fun startPaymentsIfReady() {
        paymentParams?.let {
            startActivity(
                PaymentsActivity.createIntent(this, it)
            )
            paymentParams = null
        }
    }

    override fun showProgress(inProgress: Boolean) {
        // Locks the form while a presenter request is running, so it cannot be submitted again.
        fragmentMobile.setLocked(inProgress)
    }

    fun onFormReady() {}

    /**
     * Only ErrorTechnicalFailure shows the network-unavailable text, and every other failure shows
     * the generic technical error.
     */
    override fun showError(failure: Failure2) {
        val notice = Notice.createError(
            getString(
            if (failure is TechnicalFailure2.ErrorTechnicalFailure) {
                R.string.error_code_network_not_available
            } else {
                R.string.error_code_technical_error
            }
        ))
        showNoticeSnackbar(notice).show()
    }

    fun onFormChanged() {}

    override fun showPaymentOptions(
        parameters: Map<String, String>,
        paymentOptions: List<PaymentOption>,
        tmxSessionId: String
    ) {
        if (paymentOptions.isEmpty()) {
            // A plain TechnicalFailure2 is not an ErrorTechnicalFailure, so an empty options list
            // shows the generic technical error text.
            showError(TechnicalFailure2())
        } else {
            // On duplicate keys the additional value wins, so {a=1} + {a=2, b=3} gives {a=2, b=3}.
            val params: Map<String, String> = parameters + additionalParams
            val parcelableRepeatOptions = intent.getParcelableExtra<RepeatPaymentOptionParcelable>("ru.quasano.money.extra.REPEAT_PAYMENT_OPTIONS")
            val repeatPaymentOptions = parcelableRepeatOptions?.value
            paymentParams = PaymentParamsBundle(
                params,
                fragmentMobile.getPaymentForm(),
                fragmentMobile.getShowcaseInfo(),
                paymentOptions,
                repeatPaymentOptions,
                referrerInfo = ReferrerInfo(fragmentMobile.getAnalyticsName()),
                tmxSessionId = tmxSessionId
            )
            // When the activity is not resumed, the bundle stays pending until onResume calls
            // startPaymentsIfReady.
            if (this.isResumed) {
                startPaymentsIfReady()
            }
        }
    }

    fun onFormInvalid() {}

    override fun onBackPressed() {
        // Back first steps back inside the multi-step form, and leaves the activity only from its
        // first step.
        if (fragmentMobile.hasPreviousStep()) {
            fragmentMobile.previousStep()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        setupToolbar()

        // On a first start, the fragment is built from the intent's parameters. On recreation, the
        // fragment restored by FragmentManager is reused and the pending bundle is read back from
        // saved state.
        if(savedInstanceState == null) {
            fragmentMobile = MobileFragment.newInstanceFromParams(intent.getPaymentParamsFromIntent())
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragmentMobile).commit()
        } else {
            paymentParams = PaymentParamsBundle.fromBundle(savedInstanceState)
            fragmentMobile = supportFragmentManager.findFragmentById(R.id.container) as MobileFragment
        }

        // Results come back on the main-thread executor, and the request runs on the background
        // executor.
        presenter = PaymentOptionsPresenter(
            this,
            Async.getMainThreadExecutor(),
            Async.getBackgroundExecutor(),
            PaymentApiRepositoryImpl(PaymentsApiFactory::service),
            profiler,
            accountProvider
        ) { analyticsSender.onEvent(it) }
    }

    override fun onResume() {
        super.onResume()
        startPaymentsIfReady()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no result is pending.
        paymentParams?.saveToBundle(outState)
    }

    override fun submitForm(parameters: Map<String, String>) {
        presenter.getPaymentOptions(parameters)
    }

    /**
     * The repeat-options extra is always put, wrapping the list even when it is null. The
     * additional-params extra is put only when a map is given.
     */
    companion object IntentFactory {
        @JvmStatic
        @JvmOverloads
        fun newIntentWithParams(
            context: Context,
            params: Map<String, String>,
            repeatPaymentOptions: List<RepeatPaymentOption>? = null,
            additionalParams: Map<String, String>? = null
        ): Intent {
            return Intent(context, MobileActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.PAYMENT_PARAMS", fromMap(params))
                putExtra("ru.quasano.money.extra.REPEAT_PAYMENT_OPTIONS", RepeatPaymentOptionParcelable(repeatPaymentOptions))
                additionalParams?.let { putExtra("ru.quasano.money.extra.ADDITIONAL_PAYMENT_PARAMS", fromMap(it)) }
            }
        }

        @JvmStatic
        fun newIntent(context: Context) = Intent(context, MobileActivity::class.java)
    }
}
