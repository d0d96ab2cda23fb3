/*
 * A showcase screen that runs a payment. The presenter fetches payment options for a submitted
 * form and calls back into showPaymentOptions or showError. showPaymentOptions checks the first
 * wallet option's identification requirement against the account status, then builds a
 * PaymentParamsBundle from the response, the form and the intent extras. The bundle is held as a
 * pending payment and opens PaymentsActivity at once if the activity is resumed, or on the next
 * onResume otherwise. It is saved in the instance state so it survives recreation. The companion
 * factories write the intent extras that these methods read back.
 */
package ru.quasano.money.payments.payment

import account.AccountProvider
import analytics4.AnalyticsListener
import api.error.Failure2
import api.error.TechnicalFailure2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.utils.extensions.withReferrerInfo
import checkout.items.ResourceManager
import extensions.fromMap
import extensions.toMap
import io.you.money.R
import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import paymentoptions.WalletOption
import payment.flow.PaymentFlowView
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.isResumed
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.model.IdentificationRequirement
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.parcelable.v4.RepeatPaymentOptionParcelable
import ru.quasano.money.payments.payment.v4.PaymentOptionsPresenter
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Activity for performing payments through showcase.
 */
@Suppress("unused")
open class ShowcasePaymentsActivity : ShowcaseActivity(), PaymentFlowView {

    companion object {

        /**
         * Same as buildIntent, except that categoryId, url, params and the other leading arguments
         * must be given and additionalPaymentParams is always left unset.
         */
        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context, patternId: String?, categoryId: Long,
            categoryLevel: CategoryLevel?, url: String?,
            params: Map<String, String>?,
            format: ShowcaseReference.Format? = ShowcaseReference.Format.JSON,
            repeatPaymentOptions: List<RepeatPaymentOption>?,
            referrerInfo: ReferrerInfo?
        ): Intent {
            return buildIntent(
                context,
                patternId,
                categoryId, categoryLevel,
                url,
                params,
                format,
                repeatPaymentOptions,
                referrerInfo
            )
        }

        @JvmOverloads
        @JvmStatic
        fun buildIntent(
            context: Context, patternId: String? = null, categoryId: Long = 0L,
            categoryLevel: CategoryLevel? = null, url: String? = null,
            params: Map<String, String>? = null,
            format: ShowcaseReference.Format? = ShowcaseReference.Format.JSON,
            repeatPaymentOptions: List<RepeatPaymentOption>? = null,
            referrerInfo: ReferrerInfo? = null,
            additionalPaymentParams: Map<String, String>? = null
        ): Intent {

            // CATEGORY_ID is written on every intent, as 0L when the caller leaves the default.
            val intent = Intent(context, ShowcasePaymentsActivity::class.java)
            intent.putExtra("ru.quasano.money.extra.CATEGORY_ID", categoryId)
            patternId?.let { intent.putExtra("ru.quasano.money.extra.PATTERN_ID", it) }
            categoryLevel?.let {
                intent.putExtra(
                    "ru.quasano.money.extra.CATEGORY_LEVEL",
                    it
                )
            }
            // params decide what happens to url. With both, they are packed together as
            // SHOWCASE_ARGUMENTS. With params only, they become PAYMENT_PARAMS. When params is
            // null, url is dropped even if it was given.
            if (params != null) {
                if (url != null) {
                    intent.putExtra(
                        "ru.quasano.money.extra.SHOWCASE_ARGUMENTS",
                        ShowcaseFragment.createUrlArguments(url, params)
                    )
                } else {
                    intent.putExtra(
                        "ru.quasano.money.extra.PAYMENT_PARAMS",
                        fromMap(params)
                    )
                }
            }
            // Because format defaults to JSON, the FORMAT extra is missing only when a caller
            // passes null explicitly.
            format?.let { intent.putExtra("ru.quasano.money.extra.FORMAT", it) }
            repeatPaymentOptions?.let {
                intent.putExtra(
                    "ru.quasano.money.extra.REPEAT_PAYMENT_OPTIONS",
                    RepeatPaymentOptionParcelable(it)
                )
            }

            intent.withReferrerInfo(context, referrerInfo)
            // additionalParams reads these back, and showPaymentOptions merges them into the
            // payment parameters.
            additionalPaymentParams?.let {
                intent.putExtra("ru.quasano.money.extra.ADDITIONAL_PAYMENT_PARAMS", fromMap(additionalPaymentParams))
            }
            return intent
        }

        /**
         * Unlike buildIntent, this stores the url arguments under ARGUMENTS and sets no
         * CATEGORY_ID or referrer. showPaymentOptions reads WALLET_SCREEN and ANALYTICS_EVENT_NAME
         * back from this intent.
         */
        fun createWalletScreenIntent(
            context: Context,
            url: String,
            params: Map<String, String>,
            format: ShowcaseReference.Format?,
            walletScreen: Int?,
            analyticsEventName: String?
        ): Intent {
            val arguments = ShowcaseFragment.createUrlArguments(url, params)
            val intent = Intent(context, ShowcasePaymentsActivity::class.java)
            intent.putExtra("ru.quasano.money.extra.ARGUMENTS", arguments)
            intent.putExtra("ru.quasano.money.extra.FORMAT", format)
            intent.putExtra("ru.quasano.money.extra.WALLET_SCREEN", walletScreen)
            intent.putExtra("ru.quasano.money.extra.ANALYTICS_EVENT_NAME", analyticsEventName)
            return intent
        }
    }

    /**
     * These lateinit fields must be assigned before onCreate. onCreate reads profiler and
     * accountProvider, and the presenter's callback reads analyticsSender each time it fires, so a
     * missing assignment throws UninitializedPropertyAccessException.
     */
    lateinit var profiler: YooProfiler

    /**
     * Provider of the current account
     */
    lateinit var accountProvider: AccountProvider

    /**
     * Sender of analytics events
     */
    lateinit var analyticsSender: AnalyticsListener

    private lateinit var presenter: PaymentOptionsPresenter

    /**
     * The pending payment: set by showPaymentOptions or restored in onCreate, and cleared by
     * launchPendingPayment once it opens.
     */
    protected var paymentParamsBundle: PaymentParamsBundle? = null
        private set

    private val resourceManager by lazy {
        ResourceManager(resources)
    }

    /**
     * Computed on first use, so the intent is read only after the activity is running. It is an
     * empty map when the extra is absent.
     */
    private val additionalParams: Map<String, String> by lazy {
        intent?.extras?.getBundle(
            "ru.quasano.money.extra.ADDITIONAL_PAYMENT_PARAMS"
        )?.toMap()
            ?: mapOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, a payment that was pending but not yet opened is restored here and opens
        // in the following onResume.
        if (savedInstanceState != null) {
            paymentParamsBundle = PaymentParamsBundle.fromBundle(savedInstanceState)
        }

        // The presenter gets the main and background executors, a repository that reads
        // PaymentsApiFactory.service lazily, and a callback that forwards every event to
        // analyticsSender.
        presenter = PaymentOptionsPresenter(
            this,
            Async.getMainThreadExecutor(),
            Async.getBackgroundExecutor(),
            PaymentApiRepositoryImpl { PaymentsApiFactory.service },
            profiler,
            accountProvider
        ) { analyticsSender.onEvent(it) }
    }

    override fun onResume() {
        super.onResume()
        // Opens a payment that was prepared while the activity was not resumed.
        launchPendingPayment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        paymentParamsBundle?.saveToBundle(outState)
    }

    private fun showIdentificationRequired(requirement: IdentificationRequirement) {
        showcaseFragment.showNotice(
            resourceManager.getIdentificationMessage(requirement),
            resourceManager.getIdentificationAction()
        ) { startIdentificationActivity() }
    }

    /**
     * The showcase screen closes after the identification screen opens, so the user does not come
     * back to the blocked form.
     */
    private fun startIdentificationActivity() {
        startActivity(IdentificationStatusesActivity.createIntent(this))
        finish()
    }

    /**
     * Clearing the bundle after opening means a later resume or recreation does not open the same
     * payment twice. A null bundle makes this a no-op.
     */
    private fun launchPendingPayment() {
        paymentParamsBundle?.let {
            openPayment(it)
            paymentParamsBundle = null
        }
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes PaymentsActivity's result on to whoever started this
     * activity rather than to this one. The method is open so subclasses can open the bundle
     * differently.
     */
    open fun openPayment(bundle: PaymentParamsBundle) {
        startActivity(
            PaymentsActivity.createIntent(
                this,
                bundle
            ).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        )
    }

    /**
     * The form stays locked while the payment is in progress.
     */
    override fun showProgress(inProgress: Boolean) {
        showcaseFragment.setLocked(inProgress)
    }

    /**
     * Only ErrorTechnicalFailure is shown as network unavailable. Every other failure gets the
     * generic technical error text.
     */
    override fun showError(failure: Failure2) {
        val message = getString(
            if (failure is TechnicalFailure2.ErrorTechnicalFailure) {
                R.string.error_code_network_not_available
            } else {
                R.string.error_code_technical_error
            }
        )
        showNoticeSnackbarWithAction(Notice.createError(message)).show()
    }

    override fun showPaymentOptions(
        parameters: Map<String, String>,
        paymentOptions: List<PaymentOption>,
        tmxSessionId: String
    ) {
        // An empty option list is shown as a technical error and leaves the pending bundle
        // unchanged.
        if (paymentOptions.isEmpty()) {
            showError(TechnicalFailure2())
            return
        }
        // Only the first WalletOption's requirement is checked. Requirements on other options are
        // ignored here.
        val walletOption = paymentOptions.firstOrNull { it is WalletOption }
        walletOption?.identificationRequirement?.let {
            // The !! throws if no account is loaded when options arrive with a wallet requirement.
            val identificationStatus = accountProvider.account!!.accountInfo.accountStatus
            when (it) {
                // SIMPLIFIED blocks only ANONYMOUS and CLOSED accounts. FULL requires IDENTIFIED.
                // For example, an ANONYMOUS account facing FULL gets the notice, and no bundle is
                // built.
                IdentificationRequirement.SIMPLIFIED -> {
                    if (identificationStatus == AccountStatus.ANONYMOUS || identificationStatus == AccountStatus.CLOSED) {
                        showIdentificationRequired(it)
                        return
                    }
                }
                IdentificationRequirement.FULL -> {
                    if (identificationStatus != AccountStatus.IDENTIFIED) {
                        showIdentificationRequired(it)
                        return
                    }
                }
                else -> { /* other cases are not interesting */
                }
            }
        }

        // The category level travels with the payment only when the intent also has a PATTERN_ID.
        val paymentCategory: CategoryLevel? =
            if (intent.hasExtra("ru.quasano.money.extra.PATTERN_ID")) intent.getParcelableExtra(
                "ru.quasano.money.extra.CATEGORY_LEVEL"
            ) else null

        // -1 means the intent carried no wallet screen value, as with intents from buildIntent.
        val walletScreenTheme = intent.getIntExtra(
            "ru.quasano.money.extra.WALLET_SCREEN",
            -1
        )

        val form = showcaseFragment.getPaymentForm()
        // In parameters + additionalParams the right-hand map wins on equal keys. For example,
        // {a=1} + {a=2} gives {a=2}.
        paymentParamsBundle = PaymentParamsBundle(
            parameters + additionalParams,
            form,
            (showcaseFragment as? BaseShowcaseFragment<*>)?.getShowcaseInfo(),
            paymentOptions,
            (intent.getParcelableExtra("ru.quasano.money.extra.REPEAT_PAYMENT_OPTIONS") as
                RepeatPaymentOptionParcelable?)?.value,
            paymentCategory,
            referrerInfo,
            tmxSessionId,
            walletScreen = walletScreenTheme,
            analyticsEventName = intent.getStringExtra("ru.quasano.money.extra.ANALYTICS_EVENT_NAME")
        )
        // When not resumed, the bundle stays pending until onResume launches it.
        if (isResumed()) {
            launchPendingPayment()
        }
    }

    override fun submitForm(parameters: Map<String, String>) {
        presenter.getPaymentOptions(parameters)
    }
}
