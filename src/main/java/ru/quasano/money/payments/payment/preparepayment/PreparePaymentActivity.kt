/*
 * Turns a payment URL into a ready payment screen. onCreate inflates the layout, restores the
 * saved PaymentArgsBundle, wires the retry button and asks PreparePaymentPresenter to open the
 * URL. The presenter reports back through the PaymentOptionsView methods, which switch
 * stateFlipper between progress and an empty screen whose icon, text and button change per
 * outcome. On success, showPaymentDetails combines the presenter's data with this activity's
 * launch extras into a PaymentParamsBundle, starts PaymentsActivity and finishes this one. State
 * survives recreation under the "presenter_state" key.
 */
package ru.quasano.money.payments.payment.preparepayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import account.AccountProvider
import analytics4.AnalyticsListener
import app.binding3.PreparePaymentActivityBinding
import app.payments.details.PaymentArgsBundle
import app.payments.details.PaymentOptionsView
import app.utils.extensions.withReferrerInfo
import io.you.money.R
import paymentoptions.PaymentOption
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.showAsError
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ui.theme.BaseThemedActivity

class PreparePaymentActivity : BaseThemedActivity(), PaymentOptionsView {

    /**
     * These three lateinit fields are read by createPresenter, so they must be assigned before
     * onCreate first touches presenter. Otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var profiler: YooProfiler

    internal lateinit var accountProvider: AccountProvider

    internal lateinit var analyticsSender: AnalyticsListener

    /**
     * The presenter is created lazily, on first use in onCreate after restoreState, because it
     * captures state and a start timestamp taken at that moment.
     */
    private val presenter by lazy { createPresenter() }
    private lateinit var state: PaymentArgsBundle
    private lateinit var binding: PreparePaymentActivityBinding

    /**
     * A missing extra becomes an empty string, which is still passed to the presenter as the URL.
     */
    private val paymentUrl by lazy { intent.extras?.getString(EXTRA_PAYMENT_URL) ?: "" }

    /**
     * These views are looked up by id on first use, which happens only after setContentView has
     * installed the layout.
     */
    private val emptyAction: SecondaryButtonView by lazy {
        findViewById<SecondaryButtonView>(
            R.id.empty_action
        )
    }
    private val emptyIcon: AppCompatImageButton by lazy {
        findViewById<AppCompatImageButton>(
            R.id.empty_icon
        )
    }
    private val emptyText: TextBodyView by lazy {
        findViewById<TextBodyView>(
            R.id.empty_text
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreparePaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarWithBackButton(binding.appBar.toolbar)
        // This must run before presenter is first touched, because the presenter captures the
        // state object built here.
        restoreState(savedInstanceState)
        setupRetryButton()
        presenter.openPaymentUrl(paymentUrl)
    }

    override fun onResume() {
        super.onResume()
        presenter.hideProgress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in restoreState, or the presenter starts from an empty
        // bundle after recreation.
        outState.putBundle("presenter_state", state.bundle)
        super.onSaveInstanceState(outState)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // On a first launch there is no saved bundle, so the presenter gets a fresh, empty one.
        val bundle = savedInstanceState?.getBundle("presenter_state") ?: Bundle();
        state = PaymentArgsBundle(bundle)
    }

    private fun setupRetryButton() {
        emptyAction.setText(getString(R.string.action_try_again))
        // Retry reissues the same URL from the launch intent.
        emptyAction.setOnClickListener {
            presenter.openPaymentUrl(paymentUrl)
        }
    }

    private fun showCloseIcon() {
        emptyIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_close_m))
    }

    /**
     * Shows the close icon, the cancelled message and a visible retry button on the empty screen.
     */
    override fun showPaymentOptions() {
        showCloseIcon()
        emptyText.setText(getString(R.string.kassa_contract_payment_canceled))
        emptyAction.show()
        binding.stateFlipper.showEmpty()
    }

    override fun showError() {
        showCloseIcon()
        emptyText.setText(getString(R.string.err_unknown))
        // Same layout as the cancelled screen, but with an error message and the retry button
        // styled as an error.
        emptyAction.showAsError()
        binding.stateFlipper.showEmpty()
    }

    override fun showProgress() {
        binding.stateFlipper.showProgress()
    }

    override fun showPaymentAlreadySucceeded() {
        emptyIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_success))
        emptyText.setText(getString(R.string.kassa_contract_payment_already_succeeded))
        emptyAction.show()
        binding.stateFlipper.showEmpty()
    }

    override fun showError(error: CharSequence) {
    }

    override fun hideProgress() {
    }

    override fun showPaymentProgress() {
        binding.stateFlipper.showProgress()
    }

    /**
     * The title, description, options, session id and URL come from the presenter. The form type,
     * referrer and web origin come from the launch intent.
     */
    override fun showPaymentDetails(
        title: String,
        description: String?,
        paymentOptions: List<PaymentOption>,
        tmxSessionId: String,
        paymentUrl: String
    ) {
        val form = PaymentForm.Builder()
            .setPrimaryText(title)
            .setSecondaryText(description)
            .setType(intent.getStringExtra(EXTRA_PAYMENT_FORM_TYPE))
            .create()
        val params = PaymentParamsBundle(
            paymentParams = emptyMap(),
            paymentForm = form,
            paymentOptions = paymentOptions,
            referrerInfo = intent.getParcelableExtra(EXTRA_REFERRER_INFO)!!,
            tmxSessionId = tmxSessionId,
            paymentUrl = paymentUrl,
            paymentFromWeb = intent.getParcelableExtra(EXTRA_PAYMENT_FROM_WEB),
        )
        startActivity(PaymentsActivity.createIntent(this, params))
        // Finishing here keeps Back on PaymentsActivity from returning to this loading screen.
        finish()
    }

    /**
     * The presenter gets two clocks: a start time fixed when it is created and a lambda that reads
     * the current time on each call.
     */
    private fun createPresenter() =
        PreparePaymentPresenter(
            this,
            PaymentApiRepositoryImpl(PaymentsApiFactory::service),
            profiler,
            accountProvider,
            { analyticsSender.onEvent(it) },
            System.currentTimeMillis(),
            { System.currentTimeMillis() },
            state,
            Async.getScheduler()
        )


    companion object PreparePaymentLauncher {
        private const val EXTRA_PAYMENT_URL = "ru.quasano.money.extra.PAYMENT_URL"
        private const val EXTRA_REFERRER_INFO = "ru.quasano.money.extra.REFERRER_INFO"
        private const val EXTRA_PAYMENT_FROM_WEB = "ru.quasano.money.extra.PAYMENT_FROM_WEB"
        private const val EXTRA_PAYMENT_FORM_TYPE = "ru.quasano.money.extra.PAYMENT_FORM_TYPE"

        // paymentFromWeb may be null and is read back as nullable in showPaymentDetails. The
        // referrer is attached through withReferrerInfo instead of a plain putExtra.
        fun createIntent(context: Context,
                         paymentUrl: String,
                         referrerInfo: ReferrerInfo,
                         paymentFormType: String,
                         paymentFromWeb: PaymentFromWeb?
        ): Intent =
            Intent(context, PreparePaymentActivity::class.java)
                .putExtra(EXTRA_PAYMENT_URL, paymentUrl)
                .putExtra(EXTRA_PAYMENT_FROM_WEB, paymentFromWeb)
                .putExtra(EXTRA_PAYMENT_FORM_TYPE, paymentFormType)
                .withReferrerInfo(context, referrerInfo)
    }
}
