/*
 * Screen for creating a payment invoice: the user enters an amount and a purpose, and a successful
 * request hands the payment link back to the caller as the activity result. The activity is the
 * view for CreateInvoicePresenter. It feeds the presenter amount edits, purpose edits and submit
 * events, and the presenter answers through the setEnabled, progress, error and result callbacks.
 * onCreate has to build the presenter before any field listener can fire. The terms text becomes
 * clickable only after account availability is reported.
 */
package ru.quasano.money.invoice.create

import account.AccountListener
import account.AccountProvider
import analytics4.AnalyticsListener
import analytics4.getReferrerInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.remoteconfig.RemoteConfigProvider
import currency.convert.toYmCurrency
import app.binding3.CreateInvoiceBinding
import io.you.money.R
import java.math.BigDecimal
import javax.inject.Inject
import analytics.ActivityResultLauncherProvider
import createinvoice.PaymentLinkView
import createinvoice.PaymentLinkPresenter
import createinvoice.ResourceErrorMessageProvider
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import common.extensions.toSpanned
import ui.theme.BaseThemedActivity
import app.payment.AmountTextWatcher
import app.payment.AmountTextWatcher.AmountChangeListener
import app.resources.third.UrlOpener

/**
 * Serves as the PaymentLinkView for the presenter and as the AmountChangeListener for the amount
 * watcher; its AccountListener callbacks decide when the terms link gets a click handler.
 */
class CreateInvoiceActivity : BaseThemedActivity(), PaymentLinkView,
        AccountListener, ActivityResultLauncherProvider,
        AmountChangeListener {

    /**
     * Reported to analytics as the screen name.
     */
    override val screenName = "invoices.AddInvoiceScreen"
    /**
     * Assigned in onCreate; as with any lateinit property, reading it before that throws.
     */
    private lateinit var binding: CreateInvoiceBinding
    /**
     * Created in initPresenter; the click, editor and text listeners all call into it.
     */
    private lateinit var presenter: PaymentLinkPresenter

    /**
     * Handed to the presenter, which reads the current account when onAccountAvailable asks for
     * the terms update.
     */
    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var webManager: UrlOpener

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Supplies fundraiseEmailInvoice, which is used both as the format argument of the terms text
     * and as the page opened on a terms click.
     */
    @Inject
    lateinit var applicationConfig: RemoteConfigProvider

    companion object {
        @JvmStatic
        fun createIntent(context: Context, referrerInfo: ReferrerInfo?): Intent {
            return Intent(context, CreateInvoiceActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.REFERRER_INFO", referrerInfo)
            }
        }

        /**
         * Submitting goes through setReferrerInfo: the presenter stores the referrer and requests
         * the invoice only if the form is submittable, so a call with an empty purpose or a zero
         * amount sends nothing.
         */
        private fun onSubmitClicked(activity: CreateInvoiceActivity, view: View) {
            activity.presenter.setReferrerInfo(activity.getReferrerInfo())
        }

        private fun onEditorAction(
            activity: CreateInvoiceActivity,
            v: TextView,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Here keyCode carries the editor action id from setOnEditorActionListener; only
            // IME_ACTION_DONE submits, in the same way as the create button.
            if (EditorInfo.IME_ACTION_DONE == keyCode) {
                activity.presenter.setReferrerInfo(activity.getReferrerInfo())
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the submit.
            return false
        }

        /**
         * Opens the fundraiseEmailInvoice setting as an internal page; this handler is attached
         * only from setAccountUid.
         */
        private fun onTermsClicked(activity: CreateInvoiceActivity, view: View) {
            activity.webManager.openInternal(
                activity,
                activity.applicationConfig.settings.fundraiseEmailInvoice
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: the binding must exist before the toolbar and the views use it, and the
        // presenter must exist before setupViews wires listeners that call it.
        setupToolbar()
        initPresenter()
        setupViews()
    }

    private fun initPresenter() {
        val cardApi = TransfersApiFactory.service()
        val repository = CreateInvoiceRepositoryImpl(cardApi)
        val errorMessageProvider = ResourceErrorMessageProvider(resources)
        // The activity passes itself as the view, and Async.getScheduler() supplies the Runners
        // behind the presenter's background and main executors.
        presenter = CreateInvoicePresenter(
            this, repository, errorMessageProvider, analyticsSender,
            accountProvider, Async.getScheduler()
        )
    }

    private fun setupToolbar() {
        setupToolbarWithHomeIndicator(
            toolbar = binding.appBar.toolbar,
            title = getString(R.string.new_invoice_title),
            homeUpIndicator = R.drawable.ic_close_m
        )
    }

    private fun setupViews() {
        // создание счёта
        binding.create.run {
            setOnClickListener { onSubmitClicked(this@CreateInvoiceActivity, it) }
            // Starts disabled; the presenter enables it once the purpose is non-empty and the
            // amount is above zero.
            setEnabled(false)
        }

        // поле суммы платежа
        binding.amount.setLabel(getString(R.string.p2p_form_amount_hint))
        binding.amount.editText.run {
            // Asks for a numeric keyboard with a decimal separator and leaves the way the text is
            // displayed unchanged.
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // The watcher is set up for RUB and reports amounts to onAmountChanged, which matches
            // the RUB currency the presenter sends in the request.
            addTextChangedListener(
                AmountTextWatcher(
                    this,
                    Currency.RUB.toYmCurrency(),
                    this@CreateInvoiceActivity
                )
            )
            setOnEditorActionListener { v, keyCode, event ->
                onEditorAction(this@CreateInvoiceActivity, v, keyCode, event)
            }
        }

        // поле получателя
        binding.target.setLabel(getString(R.string.operation_details_payment_purpose_title))
        binding.target.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string, which the presenter treats as
                // an unfilled purpose.
                presenter.onTargetTextChanged(s?.toString() ?: "")
            }
        })

        // условия предоставления услуги
        val text = String.format(
            getString(R.string.new_invoice_terms_and_conditions),
            applicationConfig.settings.fundraiseEmailInvoice
        )
        // No click handler is set at this point; setAccountUid adds it once the account is
        // available.
        binding.termsAndConditions.setText(text.toSpanned())
    }

    /**
     * Called by AmountTextWatcher with the parsed amount, so the presenter can recompute whether
     * the form may be submitted.
     */
    override fun onAmountChanged(amount: BigDecimal) {
        presenter.onAmountValidated(amount)
    }

    /**
     * Failure messages from the presenter are shown in an error snackbar, and the screen stays
     * open so the user can retry.
     */
    override fun showError(error: CharSequence) {
        showNoticeSnackbarWithAction(Notice.createError(error)).show()
    }

    /**
     * Does nothing, so the terms text keeps no click handler while no account is available.
     */
    override fun onAccountUnavailable() {
    }

    /**
     * Asks the presenter to read the account; the presenter answers through setAccountUid.
     */
    override fun onAccountAvailable() {
        presenter.updateTermsAndConditionsUrl()
    }

    override fun showPaymentLink(paymentLink: String) {
        val data = Intent()
        data.putExtra("paymentLink", paymentLink)
        // Returns the link to the caller with RESULT_OK under the paymentLink extra, and finish
        // then closes the screen.
        setResult(RESULT_OK, data)
        finish()
    }

    override fun showProgress() {
        // Progress is shown on the create button itself, not in a separate indicator.
        binding.create.showProgress(true)
    }

    override fun hideProgress() {
        binding.create.showProgress(false)
    }

    override fun setEnabled(enable: Boolean) {
        binding.create.setEnabled(enable)
    }

    /**
     * The uid value is not used; the only effect of this call is to make the terms text clickable.
     */
    override fun setAccountUid(accountUid: Long) {
        binding.termsAndConditions.setOnClickListener { onTermsClicked(this@CreateInvoiceActivity, it) }
    }
}
