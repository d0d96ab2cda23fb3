/*
 * Drives the confirmation screen for the bank whose id arrives in the host activity's intent,
 * forwarding every tap to a shared view model as an action. initViews sets up texts and listeners
 * once per view. After that, the view model controls the screen through two streams observed for
 * the view's lifetime. States switch the flip container between progress, content and error.
 * One-shot effects navigate away, open a link or show a snackbar. The bank id is both shown as a
 * bank name and sent with the agreement action.
 */
package ru.quasano.money.transfers.me2me.confirmation.confirm.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider

import app.extensions.filterDigits
import app.extensions.getBankName
import app.extensions.toViewIntent
import app.remoteconfig.RemoteConfigProvider
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.view.binding.ItemDataScreenBinding

import api.error.Failure2

import bank.lookup.BankFinder

import wallet.navigation.IntentFactory

import me2me.R

import javax.inject.Inject

import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ui.state3.AgreementState as Effect
import ui.state3.ContentState as State
import ui.state3.RecipientAction as Action
import ru.quasano.money.transfers.me2me.confirmation.confirm.presentation.Me2MeTransfersToAnotherBankConfirmationActivity.Companion.EXTRA_BANK_ID
import ru.evtatia.sdk.gui.gui.DrawableRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

class Me2MeTransfersToAnotherBankConfirmationFragment : Fragment() {

    @Inject
    internal lateinit var me2MeIntegration: IntentFactory

    @Inject
    internal lateinit var banksManager: BankFinder

    @Inject
    internal lateinit var applicationConfig: RemoteConfigProvider

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws from requireNotNull.
     */
    private var _binding: ItemDataScreenBinding? = null
    private val binding get() = requireNotNull(_binding)

    /**
     * Fetched under a fixed key from this fragment's own store, so the same instance survives
     * configuration changes; the generic cast is unchecked because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("Me2MeTransfersToAnotherBankConfirmation", MarchViewModel::class.java) as MarchViewModel<State, Action, Effect>
    }

    /**
     * First read in initViews. It throws IllegalArgumentException if the fragment has no activity
     * or the host intent lacks the extra, and keeps only what filterDigits returns.
     */
    private val bankId: String by lazy {
        requireNotNull(activity?.intent?.getStringExtra(EXTRA_BANK_ID)).filterDigits()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ItemDataScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before observing, so texts and listeners exist before any state is
        // rendered.
        initViews()

        // Observation is tied to the view's lifecycle owner rather than the fragment's. The
        // trailing lambda shows a generic error snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    private fun initViews() = with(binding) {
        topBar.apply {
            title = ""
            toolbar.setNavigationIcon(IconResources.ic_navigation)
            toolbar.setNavigationOnClickListener(::onNavigationClick)
        }

        emptyStatePrimary.apply {
            title = getString(R.string.me2me_transfers_to_another_bank_confirmation_title)
            subtitle = getString(R.string.me2me_transfers_to_another_bank_confirmation_subtitle)
            icon = ContextCompat.getDrawable(requireContext(), DrawableRes2.ic_empty_state)
        }

        itemData.apply {
            title = getString(R.string.me2me_transfers_to_another_bank_service_name_title)
            // The displayed name is resolved through the bank finder from the filtered id.
            value = bankId.getBankName(banksManager)
        }

        itemLink.apply {
            title = getString(R.string.me2me_transfers_to_another_bank_service_conditions_title)
            link = getString(R.string.me2me_transfers_to_another_bank_service_conditions_link_title)
            setOnClickListener(::onLinkClick)
        }

        informer.apply {
            message = getString(R.string.me2me_transfers_to_another_bank_error_message)
            action = getString(R.string.me2me_transfers_to_another_bank_error_repeat_action_title)
            setActionClickListener(::onInformerActionClick)
        }

        secondaryButton.setOnClickListener(::onConfirmClick)
        flatButton.setOnClickListener(::onCloseClick)

        // The retry action on the error view sends Ready.
        emptyStateSecondary.setActionListener { viewModel.handleAction(Action.Ready) }
    }

    /**
     * Combining CLEAR_TASK with NEW_TASK makes the wallet activity the root of a fresh task and
     * discards the current back stack.
     */
    private fun createNoticeIntent(context: Context, notice: Notice): Intent {
        return me2MeIntegration.createWalletActivityIntent(context, notice)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun showEffect(effect: Effect) {
        // Where an effect both starts a screen and finishes the activity, the start comes first,
        // so the new screen is already launched when this one closes.
        when (effect) {
            is Effect.Pending -> activity?.finish()
            is Effect.Cancelled -> {
                // If the fragment is detached, the wallet screen is skipped and only the finish
                // runs.
                context?.let {
                    val notice = Notice.createPlain(getString(R.string.me2me_transfers_to_another_bank_confirmation_success_message))
                    startActivity(createNoticeIntent(it, notice))
                }
                activity?.finish()
            }
            is Effect.Closed -> {
                showNoticeSnackbar(Notice.createError(getString(R.string.me2me_transfers_to_another_bank_confirmation_error_message))).show()
            }
            is Effect.Declined -> {
                // Opens the transfer tariffs address from remote config as a view intent.
                startActivity(applicationConfig.settings.transferTariffs.toViewIntent())
            }
            is Effect.Accepted -> {
                context?.let { startActivity(me2MeIntegration.createIdentificationMethodsActivityIntent(it)) }
                activity?.finish()
            }
            else -> {}
        }
    }

    private fun showState(state: State) {
        // Hidden shows only the progress view; Error passes its failure on for the error text.
        when (state) {
            is State.Hidden -> showLoading()
            is State.Content -> showContent(state.isEnabled)
            is State.Error -> showFailure(state.failure)
        }
    }

    private fun showLoading() = binding.stateFlip.showProgress()

    /**
     * Only the disabled case changes views: the spacer gives way to the informer and the confirm
     * button is blocked. An enabled Content leaves the views as inflated.
     */
    private fun showContent(isEnabled: Boolean) =with(binding) {
            if (!isEnabled) {
                space.hide()
                informer.show()
                secondaryButton.isEnabled = false
            }
            stateFlip.showContent()
    }

    private fun showFailure(failure: Failure2) = with(binding) {
        // The error subtitle comes from the intent factory for the given failure and appears with
        // the Ready retry action.
        emptyStateSecondary.subtitle = me2MeIntegration.getErrorMessage(resources, failure)
        stateFlip.showError()
    }

    /**
     * Toolbar navigation and the flat close button both send Loading, so the view model cannot
     * tell them apart.
     */
    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.handleAction(Action.Loading)
    }

    private fun onLinkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.handleAction(Action.Empty)
    }

    /**
     * The informer's repeat action sends Success.
     */
    private fun onInformerActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.handleAction(Action.Success)
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Only the confirm button carries the bank id into the view model.
        viewModel.handleAction(Action.PostAgreement(bankId))
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.handleAction(Action.Loading)
    }
}
