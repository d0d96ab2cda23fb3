package ru.quasano.money.account.identification.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import account.AccountProvider
import analytics4.AnalyticsListener
import app.common.messages.ResourceFailureMessageProvider
import app.confirm.toggle.ButtonStateBinder
import app.inject.IdentificationLiveStates
import identification.data.PersonalDataRepository
import identification2.ConfirmIdentificationViewState
import identification2.IdentificationEvent
import io.you.money.R
import ru.quasano.money.account.WalletIdentificationViewModelFactory
import ru.quasano.money.account.identification.domain.ConfirmIdentificationViewModel
import ru.quasano.money.account.periodicIdentification.details.IdentificationDetailsActivity
import ru.quasano.money.account.presentation.ConfirmIdentificationShowcaseFragment
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.payments.payment.ShowcaseActivity
import ru.quasano.money.payments.payment.ShowcaseFragment
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView

/**
 * Экран подтверждения персональных данных полной идентификации. Finishes with result code 23
 * when the data is confirmed and 24 when the user says it is not his.
 */
class ConfirmIdentificationShowcaseActivity : ShowcaseActivity() {

    companion object {
        private const val EXTRA_FROM_ZALTA_FEN_FLOW = "ru.quasano.money.extra.IS_FROM_ZALTA_FEN_FLOW"
        private const val EXTRA_FROM_REGISTRATION_PROCESS = "ru.quasano.money.extra.IS_FROM_REGISTRATION_PROCESS"

        /**
         * The showcase form of the personal data is loaded from url with the given parameters;
         * the flags tell the analytics which flow opened the screen.
         */
        fun createIntent(
            context: Context,
            url: String,
            params: Map<String, String>,
            isFromZaltaFenFlow: Boolean = false,
            isFromRegistrationProcess: Boolean = false
        ): Intent {
            val bundle = ShowcaseFragment.createUrlArguments(url, params)
            return ShowcaseActivity.createIntent(context, ConfirmIdentificationShowcaseActivity::class.java, bundle)
                .putExtra(EXTRA_FROM_ZALTA_FEN_FLOW, isFromZaltaFenFlow)
                .putExtra(EXTRA_FROM_REGISTRATION_PROCESS, isFromRegistrationProcess)
        }
    }

    lateinit var checkState: AccountProvider
    lateinit var repository: AnalyticsListener
    lateinit var navigator: PersonalDataRepository

    /**
     * Lazy because the injected fields are lateinit and must be assigned before the first use of
     * the view model, not at construction.
     */
    private val viewModelFactory by lazy {
        WalletIdentificationViewModelFactory(
            navigator,
            Async.getScheduler(),
            repository,
            this,
            isFromZaltaFenFlow = intent.getBooleanExtra(EXTRA_FROM_ZALTA_FEN_FLOW, false),
            isFromRegistrationProcess = intent.getBooleanExtra(EXTRA_FROM_REGISTRATION_PROCESS, false)
        )
    }
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(ConfirmIdentificationViewModel::class.java)
    }

    private val confirmView by lazy { ActivityCompat.requireViewById<PrimaryButtonView>(this, R.id.confirmation_confirm) }
    private val rejectView by lazy { ActivityCompat.requireViewById<SecondaryButtonView>(this, R.id.confirmation_reject) }

    override fun getLayoutResId() = R.layout.activity_confirm_identification_showcase

    private fun handleEvent(event: IdentificationEvent) {
        when (event) {
            is IdentificationEvent.ErrorMessage -> {
                showNoticeSnackbar(Notice.createError(event.message)).apply { show() }
            }
            is IdentificationEvent.FinishWithResult -> {
                // The result is set before finish so the caller receives it.
                setResult(event.result)
                finish()
            }
            // An error in the data is explained on the details screen, started on top of this one.
            is IdentificationEvent.Completed -> {
                startActivity(IdentificationDetailsActivity.createIntent(this))
            }
            is IdentificationEvent.Cancelled -> finish()
        }
    }

    private fun bindViewModel() {
        val liveStates = IdentificationLiveStates(viewModel, ResourceFailureMessageProvider(resources))
        liveStates.state.observe(this) { state -> renderState(state) }
        // A result already handled maps to null and is skipped.
        liveStates.actions.observe(this) { event -> event?.let { handleEvent(it) } }
    }

    private fun initViews() {
        confirmView.setOnClickListener { viewModel.confirm() }
        rejectView.setOnClickListener { viewModel.reject() }
    }

    /**
     * Listeners are attached before observation starts, so the buttons already react when the
     * first state arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindViewModel()
    }

    private fun renderState(state: ConfirmIdentificationViewState) {
        ButtonStateBinder.applyState(confirmView, state.confirmButton)
        ButtonStateBinder.applyState(rejectView, state.rejectButton)
    }

    /**
     * Back first steps backward through the form; leaving from its first step means the data was
     * not approved, and the screen closes once that is reported.
     */
    override fun onBackPressed() {
        if (showcaseFragment.hasPreviousStep()) {
            showcaseFragment.previousStep()
        } else {
            viewModel.onNotApproveSuccess()
        }
    }

    /**
     * When showcase arguments exist, the identification fragment is used in place of the default
     * showcase form.
     */
    override fun createFragmentFromIntent(intent: Intent): FormFragment {
        val args = showcaseArguments
        return if (args != null) {
            ConfirmIdentificationShowcaseFragment.newInstance(args)
        } else {
            super.createFragmentFromIntent(intent)
        }
    }

    override fun onRetry() {
        viewModel.showInformationScreen()
    }
}
