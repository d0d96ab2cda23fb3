/*
 * Hosts the bank-card entry fragment and starts device profiling when the accept button is tapped,
 * with the presenter reporting back through the ChallengeView callbacks. The fragment's validity
 * listener turns the accept button on and off, and the button's own spinner shows progress while
 * profiling runs. The tap path is: network check, hide the keyboard, then presenter.onConfirm.
 * When the presenter calls setTmxSessionId, valid card input from the fragment is passed on to
 * LinkBankCardActivity. That call also carries the CSC, the received id and the transfer option
 * read from the launching intent.
 */
package ru.quasano.money.payments.payment.galvaRen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import account.AccountProvider
import analytics4.AnalyticsListener
import challenge.ChallengeView
import challenge.ChallengePresenter
import io.you.money.R
import app.datetime.format.DeviceUtils.isNetworkAvailable
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.payment.AddBankCardFragment
import ru.quasano.money.payments.payment.BaseBankCardFragment
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.repository.parcelables.TransferOptionParcelable
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ui.theme.BaseThemedActivity

class AddBankCardActivity : BaseThemedActivity(), ChallengeView {
    companion object {

        /**
         * Used as the fragment tag, so the same fragment can be looked up after the activity is
         * recreated and again in setTmxSessionId.
         */
        private val TAG = AddBankCardActivity::class.java.simpleName

        /**
         * The extra key must match the one read by transferOptionBankCard, or the lazy lookup
         * finds nothing.
         */
        fun createIntent(context: Context, transferOptionBankCard: TransferOptionBankCard): Intent {
            return Intent(context, AddBankCardActivity::class.java)
                    .putExtra("ru.quasano.money.extra.TRANSFER_OPTION_BANK_CARD",
                            TransferOptionParcelable(transferOptionBankCard))
        }
    }

    /**
     * These lateinit fields must be assigned before onCreate reaches createPresenter, because
     * reading an unassigned lateinit property throws.
     */
    lateinit var profiler: YooProfiler

    lateinit var accountProvider: AccountProvider

    lateinit var analyticsSender: AnalyticsListener

    private lateinit var presenter: ChallengePresenter

    /**
     * Evaluated lazily and read only in setTmxSessionId, so the intent extra is parsed once, on
     * first use.
     */
    private val transferOptionBankCard: TransferOptionBankCard by lazy {
        intent.getParcelableExtra<TransferOptionParcelable>("ru.quasano.money.extra.TRANSFER_OPTION_BANK_CARD")?.value
                as TransferOptionBankCard
    }

    private val acceptButton: PrimaryButtonView by lazy {
        findViewById<PrimaryButtonView>(R.id.accept)
    }

    private fun createPresenter() {
        // The activity itself is the view. Analytics go through a lambda, so analyticsSender is
        // read only when an event is sent, not when the presenter is built.
        presenter = AddBankCardPresenter(this,
                profiler,
                accountProvider,
                { event ->
                    analyticsSender.onEvent(event)
                },
                Async.getScheduler())
    }

    private fun requestTmxSessionId() {
        // onConfirm ends with the presenter calling setTmxSessionId on this activity, which is why
        // this call stands for requesting the session id.
        presenter.onConfirm()
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbarWithHomeIndicator(toolbar, null, R.drawable.ic_arrow_back_gray_24dp)
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbarWithAction(Notice.createError(error))
                .show()
    }

    override fun showProgress() {
        acceptButton.showProgress(true)
    }

    override fun hideProgress() {
        acceptButton.showProgress(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank_card)
        setupToolbar()
        createPresenter()

        acceptButton.setOnClickListener {
            // When offline the presenter is never called, so no progress is shown and only an
            // error snackbar appears.
            if (isNetworkAvailable(this)) {
                hideKeyboard()
                requestTmxSessionId()
            } else {
                val notice = Notice.createError(getString(R.string.error_code_network_not_available))
                showNoticeSnackbarWithAction(notice).show()
            }
        }

        // The fragment is added only on first creation. executePendingTransactions makes it
        // findable by tag at once, rather than after the commit runs later.
        if (savedInstanceState == null) {
            val fragment: BaseBankCardFragment = AddBankCardFragment.newInstance()
            fragment.validityListener = { isAccepted ->
                acceptButton.isEnabled = isAccepted
            }
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, TAG)
                    .commit()
            supportFragmentManager.executePendingTransactions()
        } else {
            // After recreation the fragment is found by tag and the listener is set again, so the
            // accept button keeps following the input's validity.
            val fragment = supportFragmentManager.findFragmentByTag(TAG) as BaseBankCardFragment?
            fragment?.validityListener = { isAccepted ->
                acceptButton.isEnabled = isAccepted
            }
        }
    }

    override fun setTmxSessionId(tmxSessionId: String) {
        // Nothing happens if the fragment is missing or its input is invalid. The progress was
        // already hidden by the presenter before this call.
        val fragment = findFragmentByTag(TAG) as BaseBankCardFragment?
        if (fragment != null && fragment.isInputValid()) {
            val bankCard = fragment.buildBankCard()
            val csc = fragment.getCsc()
            startActivity(LinkBankCardActivity.createIntent(this,
                    transferOptionBankCard,
                    bankCard,
                    csc,
                    tmxSessionId))
        }
    }
}
