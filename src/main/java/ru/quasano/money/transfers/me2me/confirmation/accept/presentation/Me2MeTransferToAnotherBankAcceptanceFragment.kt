/*
 * Shows a screen where the user turns a me2me transfer acceptance for another bank on or off, with
 * the terms built from the hosting activity's intent extras. On first read of viewModel, a lazy
 * chain runs: the injected repositories form a Me2MeActions interactor, the interactor and the
 * parsed params form the view model factory, and the factory yields a MarchViewModel held under
 * FRAGMENT_TAG. onViewCreated wires the views and observes the view model. Each click becomes an
 * Action, each State switches stateFlipGroup between progress, content and error, and each Effect
 * shows a dialog or snackbar, finishes the activity or opens the terms link. The lateinit fields
 * must be set before onViewCreated, and binding may only be touched while the view exists.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import account.AccountProvider
import analytics4.AnalyticsListener
import api.error.Failure
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.MoneyFormatter
import app.extensions.getBankName
import app.extensions.toViewIntent
import app.remoteconfig.RemoteConfigProvider
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.view.binding.CardSettingsBinding
import bank.lookup.BankFinder
import com.google.android.material.checkbox.MaterialCheckBox
import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams
import ru.quasano.money.auth.model.TokenType
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withFragmentManager
import app.agreement.state.AgreementEffect as Effect
import app.agreement.state.AgreementAction as Action
import app.agreement.state.ContentState as State
import ru.quasano.money.transfers.me2me.confirmation.accept.impl.Me2MeTransferToAnotherBankAcceptanceViewModelFactory
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.DrawableRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import sbp.me2me.Me2MeActions
import sbp.me2me.Me2MeActionsImpl
import transfer.options.SbpTransferApiRepository
import transfer.R
import wallet.api.services.WalletOperationRepositories
import wallet.navigation.IntentFactory
import java.math.BigDecimal

/**
 * Nothing in this class assigns the lateinit fields, so they must be filled before onViewCreated
 * first reads viewModel. Reading any of them earlier throws UninitializedPropertyAccessException.
 */
internal class Me2MeTransferToAnotherBankAcceptanceFragment : Fragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, so the fragment does
     * not keep the view tree alive after its view is destroyed.
     */
    private var _binding: CardSettingsBinding? = null
    lateinit var banksManager: BankFinder
    lateinit var accountProvider: AccountProvider
    lateinit var currencyFormatter: MoneyFormatter
    lateinit var sbpTransferApiRepository: SbpTransferApiRepository
    lateinit var walletOperationApiRepositoryProvider: WalletOperationRepositories
    lateinit var me2MeIntegration: IntentFactory
    lateinit var analyticsSender: AnalyticsListener
    lateinit var applicationConfig: RemoteConfigProvider
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Lazy because resources needs an attached fragment; it is first built when an Error state is
     * rendered.
     */
    private val errorMessageRepositoryLazy = lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Built on first use from five of the injected fields; only viewModelFactoryLazy reads it.
     */
    private val interactorLazy = lazy<Me2MeActions> {
        Me2MeActionsImpl(
            sbpTransferApiRepository = sbpTransferApiRepository,
            walletOperationApiRepositoryProvider = walletOperationApiRepositoryProvider,
            currencyFormatter = currencyFormatter,
            accountProvider = accountProvider,
            me2MeIntegration = me2MeIntegration
        )
    }

    private val viewModelFactoryLazy = lazy {
        val intent = requireActivity().intent
        // Bank id, currency code and request id extras are required, and a missing one throws from
        // requireNotNull. The amount cast also fails if its extra is absent. Only the token type
        // may be null.
        val bankId = requireNotNull(intent.getStringExtra("ru.quasano.money.extra.BANK_ID"))
        val interactor = interactorLazy.value
        val params = Me2MeTransferAcceptanceParams(
            bankId = bankId,
            bankName = requireNotNull(bankId.getBankName(banksManager)),
            amount = intent.getSerializableExtra("ru.quasano.money.extra.AMOUNT") as BigDecimal,
            currencyCode = requireNotNull(intent.getStringExtra("ru.quasano.money.extra.CURRENCY_CODE")),
            requestId = requireNotNull(intent.getStringExtra("ru.quasano.money.extra.REQUEST_ID")),
            tokenRequired = intent.getSerializableExtra("ru.quasano.money.extra.TOKEN_REQUIRED") as TokenType?
        )
        // The factory is built when viewModelLazy first runs. If the store already holds a model
        // under FRAGMENT_TAG, that model is returned and this factory is not used to create a new
        // one.
        Me2MeTransferToAnotherBankAcceptanceViewModelFactory(interactor, params, analyticsSender)
    }

    /**
     * Keying the model by FRAGMENT_TAG in this fragment's own viewModelStore returns the same
     * instance when the fragment is recreated with a retained store.
     */
    private val viewModelLazy = lazy {
        val viewModelStore = this.viewModelStore
        YooViewModelProvider(
            viewModelStore,
            viewModelFactoryLazy.value
        ).get(
            FRAGMENT_TAG,
            MarchViewModel::class.java
        )
    }

    // Only valid between onCreateView and onDestroyView
    private val binding: CardSettingsBinding
        get() = requireNotNull(_binding)

    private val errorMessageRepository: ResourceFailureMessageProvider
        get() = errorMessageRepositoryLazy.value

    /**
     * The generic types are erased at runtime, so this cast always succeeds. A wrong State, Action
     * or Effect type would only fail later, when a value is handled.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<State, Action, Effect>
        get() = viewModelLazy.value as MarchViewModel<State, Action, Effect>

    private fun showEmptyState() =
        binding.stateFlipGroup.showEmpty()

    private fun showProgress() =
        binding.stateFlipGroup.showProgress()

    /**
     * The unused view parameter keeps the signature usable as a click-listener method reference.
     */
    private fun onNavigationClick(view: View) =
        viewModel.handleAction(Action.Dismissed)

    /**
     * Must run after _binding is set; onViewCreated calls it before observing, so the listeners
     * exist before the first state arrives.
     */
    private fun initViews() {
        with(binding.topBar) {
            setTitle("")
            toolbar.setNavigationIcon(IconResources.ic_close)
            toolbar.setNavigationOnClickListener(::onNavigationClick)
        }
        with(binding.checkBox) {
            text = getString(R.string.me2me_acceptance_checkbox)
            // Uses a click listener rather than a checked-change listener. When showContent sets
            // isChecked in code, no click happens, so no Action is sent back.
            setOnClickListener { onAgreementCheckedChanged(this, it) }
        }
        with(binding.emptyStateFirst) {
            title = getString(R.string.me2me_acceptance_empty_title)
            subtitle = getString(R.string.me2me_acceptance_empty_subtitle)
            icon = ContextCompat.getDrawable(requireContext(), DrawableRes2.empty_state_image)
        }
        binding.button.setOnClickListener(::onConfirmClick)
        with(binding.itemLink) {
            title = getString(R.string.me2me_acceptance_link_title)
            link = getString(R.string.me2me_acceptance_link)
            setOnClickListener(::onLinkClick)
        }
        // The action button on the error view sends Revoked.
        binding.emptyStateSecond.actionListener = {
            viewModel.handleAction(Action.Revoked)
        }
    }

    /**
     * By the time the click callback runs, isChecked already holds the new value. Ticking the box
     * sends Retrying; unticking sends Completed.
     */
    private fun onAgreementCheckedChanged(checkBox: MaterialCheckBox, view: View) {
        if (checkBox.isChecked) {
            viewModel.handleAction(Action.Retrying)
        } else {
            viewModel.handleAction(Action.Completed)
        }
    }

    private fun onConfirmClick(view: View) =
        viewModel.handleAction(Action.Idle)

    private fun onLinkClick(view: View) =
        viewModel.handleAction(Action.Granting)

    /**
     * Turns off the checkbox, link and button together, so no further action can be sent while the
     * progress bar shows over the content.
     */
    private fun setControlsEnabled(isEnabled: Boolean) {
        binding.checkBox.isEnabled = isEnabled
        binding.itemLink.isEnabled = isEnabled
        binding.button.isEnabled = isEnabled
    }

    private fun showContent(
        params: Me2MeTransferAcceptanceParams,
        formattedAmount: String,
        isGranted: Boolean,
        isSkipped: Boolean
    ) {
        // Writes the checkbox only when needed. For example, with isGranted true and the box
        // unchecked, the box becomes checked. With isGranted false and the box already unchecked,
        // nothing is written unless isSkipped forces it.
        if (isSkipped || isGranted != binding.checkBox.isChecked) {
            binding.checkBox.isChecked = isGranted
        }
        // Sends Revoking each time a Content state with isSkipped arrives.
        if (isSkipped) {
            viewModel.handleAction(Action.Revoking)
        }
        // Undoes showLoading: the progress bar is hidden and the controls are enabled again before
        // the text is filled in.
        binding.progressBar.hide()
        setControlsEnabled(true)
        binding.title.text = formattedAmount
        binding.textBody.text = getString(R.string.me2me_acceptance_description, params.bankName)
        binding.stateFlipGroup.showContent()
    }

    /**
     * Keeps the content page visible under the progress bar instead of switching to the
     * full-screen progress that Loading uses.
     */
    private fun showLoading() {
        binding.progressBar.show()
        setControlsEnabled(false)
        binding.stateFlipGroup.showContent()
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.Dismiss -> {
                activity?.finish()
            }

            is Effect.ShowAgreementGrantedDialog -> {
                // A skipped effect shows no dialog; the two dialog effects share this rule.
                if (!effect.isSkipped) {
                    showRefreshToAgreementGrantedDialog(effect.params.bankId, effect.params.bankName)
                }
            }

            is Effect.ShowAgreementRevokedDialog -> {
                if (!effect.isSkipped) {
                    showRefreshToAgreementRevokedDialog(effect.params.bankId)
                }
            }

            is Effect.OpenBankList -> {
                // OpenBankList and Finish only show plain success snackbars here, and Retry shows
                // an error snackbar. None of the three changes the view state.
                showNoticeSnackbar(Notice.createPlain(getString(R.string.me2me_acceptance_granted_success_message))).show()
            }

            is Effect.Finish -> {
                showNoticeSnackbar(Notice.createPlain(getString(R.string.me2me_acceptance_revoked_success_message))).show()
            }

            is Effect.Retry -> {
                showNoticeSnackbar(Notice.createError(getString(R.string.me2me_acceptance_error_message))).show()
            }

            is Effect.ShowErrorDialog ->
                showEmptyState()

            is Effect.NavigateBack -> {
                // Opens the me2me terms address the link item shows as a view intent; this needs
                // an activity able to handle it.
                startActivity(
                    getString(R.string.me2me_acceptance_link)
                        .toViewIntent()
                )
            }
        }
    }

    /**
     * The subtitle is set before the flip, so the error page never appears with an old message.
     */
    private fun showError(failure: Failure) {
        binding.emptyStateSecond.subtitle = errorMessageRepository.getFailureMessage(failure)
        binding.stateFlipGroup.showError()
    }

    /**
     * Negative sends CheckedRefreshToAgreementGranted with this bank id, and positive sends
     * Refreshing. Each listener dismisses the dialog itself after sending its action.
     */
    private fun showRefreshToAgreementGrantedDialog(bankId: String, bankName: String) {
        withFragmentManager { fragmentManager ->
            val dialog = YmAlertDialog.create(
                fragmentManager,
                YmAlertDialog.DialogContent(
                    getString(R.string.me2me_acceptance_granted_dialog_title),
                    getString(R.string.me2me_acceptance_granted_dialog_message, bankName),
                    getString(R.string.me2me_acceptance_dialog_positive),
                    getString(R.string.me2me_acceptance_dialog_negative),
                    true
                )
            )
            // The listener is attached before show, so a click can never reach a dialog without a
            // listener.
            dialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                override fun onNegativeClick() {
                    viewModel.handleAction(Action.CheckedRefreshToAgreementGranted(bankId))
                    dialog.dismiss()
                }

                override fun onPositiveClick() {
                    viewModel.handleAction(Action.Refreshing)
                    dialog.dismiss()
                }
            })
            dialog.show(fragmentManager)
            dialog
        }
    }

    /**
     * Same flow as the granted dialog, but the message has no bank name and the negative button
     * sends CheckedRefreshToAgreementRevoked.
     */
    private fun showRefreshToAgreementRevokedDialog(bankId: String) {
        withFragmentManager { fragmentManager ->
            val dialog = YmAlertDialog.create(
                fragmentManager,
                YmAlertDialog.DialogContent(
                    getString(R.string.me2me_acceptance_revoked_dialog_title),
                    getString(R.string.me2me_acceptance_revoked_dialog_message),
                    getString(R.string.me2me_acceptance_dialog_positive),
                    getString(R.string.me2me_acceptance_dialog_negative),
                    true
                )
            )
            dialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                override fun onNegativeClick() {
                    viewModel.handleAction(Action.CheckedRefreshToAgreementRevoked(bankId))
                    dialog.dismiss()
                }

                override fun onPositiveClick() {
                    viewModel.handleAction(Action.Refreshing)
                    dialog.dismiss()
                }
            })
            dialog.show(fragmentManager)
            dialog
        }
    }

    /**
     * Loading uses the full progress page, while ContentWithLoading keeps the content and only
     * disables it. Content repaints every field, so each emission fully defines the screen.
     */
    private fun showState(state: State) {
        when (state) {
            is State.Loading -> {
                showProgress()
            }

            is State.ContentWithLoading -> {
                showLoading()
            }

            is State.Content ->
                showContent(
                    state.params,
                    state.formattedAmount,
                    state.isGranted,
                    state.isSkipped
                )

            is State.Error ->
                showError(state.failure)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent container; the view is attached by the fragment
        // framework after it is returned.
        _binding = CardSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws until the next onCreateView, so callbacks must not
        // outlive the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Bound to viewLifecycleOwner, so state and effect callbacks stop with the view and never
        // touch a null binding. The trailing lambda shows a generic error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    companion object {

        /**
         * Also the key under which the view model is stored, so it must stay the same across
         * recreations for the same instance to be found again.
         */
        private const val FRAGMENT_TAG = "Me2MeTransferToAnotherBankAcceptance"
    }
}
