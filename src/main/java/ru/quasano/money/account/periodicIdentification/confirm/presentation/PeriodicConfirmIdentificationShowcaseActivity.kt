/*
 * Shows a server-driven personal-data form loaded by a GET request to the annual confirmation
 * endpoint, with confirm and reject buttons underneath. The Launcher packs that URL into the
 * intent, and createFragmentFromIntent turns those arguments into a
 * ConfirmIdentificationShowcaseFragment. Button clicks send the fragment's current parameters to
 * PeriodicConfirmIdentificationViewModel. ConfirmStateMapper turns the view model's output into
 * button states for renderState and one-off effects for handleAction. Every change in
 * LoadingViewModel's loading flag makes the view model re-check validity.
 */
package ru.quasano.money.account.periodicIdentification.confirm.presentation

import androidx.core.app.ActivityCompat
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import account.AccountProvider
import app.common.messages.ResourceFailureMessageProvider
import app.confirm.toggle.ButtonStateBinder
import app.confirm.ui.DialogEffect
import app.confirm.ui.PeriodicConfirmIdentificationViewState
import app.confirm.viewmodel.ConfirmStateMapper
import app.confirm.viewmodel.LoadingViewModel
import identification.data.PersonalDataRepository
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.account.WalletIdentificationViewModelFactory
import ru.quasano.money.account.periodicIdentification.confirm.domain.PeriodicConfirmIdentificationViewModel
import ru.quasano.money.account.periodicIdentification.details.IdentificationDetailsActivity
import ru.quasano.money.account.presentation.ConfirmIdentificationShowcaseFragment
import ru.quasano.money.core.api.ApiRequest
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.payments.payment.ShowcaseActivity
import ru.quasano.money.payments.payment.ShowcaseFragment
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView

/**
 * Экран подтверждения персональных данных.
 */
class PeriodicConfirmIdentificationShowcaseActivity : ShowcaseActivity() {

    companion object Launcher {
        /**
         * Built once, when the companion object is first initialized, from the session current at
         * that moment, so a later session change does not alter it.
         */
        private val personalDataUrl = App.getSessionProvider().current.moneyApi +
                "/identification/v2/annual/confirmation/personal-data"

        /**
         * The request has no body parameters; the showcase arguments carry only the URL and the
         * GET method.
         */
        fun createIntent(context: Context): Intent {
            val bundle = ShowcaseFragment.createUrlMethodArguments(
                personalDataUrl, ApiRequest.Method.GET, emptyMap()
            )
            return ShowcaseActivity.createIntent(context, PeriodicConfirmIdentificationShowcaseActivity::class.java, bundle)
        }
    }

    lateinit var confirmationComponent: AccountProvider

    /**
     * This and analyticsSender must be assigned before bindViewModel in onCreate first touches
     * viewModel, or the lazy factory throws.
     */
    lateinit var walletIdentificationRepository: PersonalDataRepository
    lateinit var analyticsSender: AnalyticsListener

    private val viewModelFactory by lazy {
        WalletIdentificationViewModelFactory(walletIdentificationRepository,
                Async.getScheduler(), analyticsSender, this)
    }
    /**
     * ViewModelProvider keeps one instance per activity scope, so the same view model survives
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
                .get(PeriodicConfirmIdentificationViewModel::class.java)
    }
    private val loadingViewModel: LoadingViewModel by viewModels()

    /**
     * Resolved on first access from initViews; requireViewById throws if the layout lacks the id.
     */
    private val confirmView by lazy { ActivityCompat.requireViewById<PrimaryButtonView>(this, R.id.confirmation_confirm) }
    private val rejectView by lazy { ActivityCompat.requireViewById<SecondaryButtonView>(this, R.id.confirmation_reject) }

    override fun getLayoutResId() = R.layout.activity_confirm_identification_showcase

    /**
     * Close does not finish this activity; it opens the details screen on top of it, so back
     * navigation returns here.
     */
    private fun handleAction(action: DialogEffect) {
        when (action) {
            is DialogEffect.ErrorMessage -> {
                val notice = Notice.createError(action.message)
                showNoticeSnackbar(notice).apply { show() }
            }
            is DialogEffect.FinishWithResult -> {
                // The result code comes from the effect, and the activity finishes right after
                // setting it.
                setResult(action.result)
                finish()
            }
            is DialogEffect.Close -> {
                startActivity(IdentificationDetailsActivity.createIntent(this))
            }
        }
    }

    private fun bindViewModel() {
        val failureMessageProvider = ResourceFailureMessageProvider(resources)
        val mapper = ConfirmStateMapper(viewModel, failureMessageProvider)
        with(mapper) {
            // Observers are tied to this activity's lifecycle, so updates stop while it is not
            // started.
            state.observe(this@PeriodicConfirmIdentificationShowcaseActivity, { state ->
                renderState(state)
            })
            actions.observe(this@PeriodicConfirmIdentificationShowcaseActivity, { action ->
                action?.let { handleAction(it) }
            })
        }

        with(loadingViewModel) {
            loading.observe(this@PeriodicConfirmIdentificationShowcaseActivity, { loading ->
                viewModel.updateValidity(showcaseFragment.getPaymentParameters(), loading)
            })
        }
    }

    private fun initViews() {
        rejectView.setOnClickListener { viewModel.reportNotMyData() }
        confirmView.setOnClickListener { viewModel.confirm(showcaseFragment.getPaymentParameters()) }
    }

    /**
     * Click listeners are installed before the observers, so both buttons already have handlers
     * when the first state is rendered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindViewModel()
    }

    private fun renderState(state: PeriodicConfirmIdentificationViewState) {
        ButtonStateBinder.applyState(rejectView, state.rejectButton)
        ButtonStateBinder.applyState(confirmView, state.confirmButton)
    }

    override fun createFragmentFromIntent(intent: Intent): FormFragment {
        val args = showcaseArguments
        // Falls back to the base fragment when there are no showcase arguments.
        return if (args != null) {
            ConfirmIdentificationShowcaseFragment.newInstance(args)
        } else {
            super.createFragmentFromIntent(intent)
        }
    }

    override fun onRetry() {
        // Retry re-requests the information using whatever the form currently holds.
        viewModel.showInformation(showcaseFragment.getPaymentParameters())
    }
}
