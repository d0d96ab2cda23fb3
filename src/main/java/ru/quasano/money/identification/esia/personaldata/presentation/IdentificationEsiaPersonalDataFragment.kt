/*
 * Renders a server-described form ("showcase") for personal data and routes the user onward from
 * it, all driven by a MarchViewModel. When the view is created, the toolbar, buttons and showcase
 * listeners are wired first, state and effects are observed next, and then LoadShowcase is sent
 * with the redirected URL from the navigation args. Each State switches the flipper between
 * loading, content and error. Each Effect either updates the primary button, navigates within the
 * graph, or starts another activity and finishes the host. The binding is valid only between
 * onCreateView and onDestroyView, and every lateinit dependency must be assigned before
 * onViewCreated runs.
 */
package ru.quasano.money.identification.esia.personaldata.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import binding.ShowcaseScreenBinding
import identification.data.IdentificationErrorMessages
import identification.esia.IdentificationEsiaPersonalDataFragmentArgs
import identification.R
import app.identification.navigation.IdentificationMethodsNavigator
import sharedresources.R as SharedResourcesR
import app.resources.third.UrlOpener
import app.webflow.WebFlowDelegate
import datepicker.ParamsHandler
import okhttp3.OkHttpClient
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import showcase3.ShowcaseState as Action
import showcase3.ShowcaseValidationState as Effect
import showcase3.ShowcaseContentState as State
import ru.quasano.money.identification.esia.personaldata.domain.ErrorActionType
import ru.quasano.money.identification.fns.IdentificationFnsActivity
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.screens.dialog.DialogDelegateShowcaseImpl
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog
import ru.quasano.money.showcase.widget.showcase2.AccountIdSource
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

internal class IdentificationEsiaPersonalDataFragment : Fragment() {

    private var _binding: ShowcaseScreenBinding? = null
    /**
     * Throws IllegalArgumentException when read outside the view lifecycle, because _binding is
     * null there.
     */
    private val binding: ShowcaseScreenBinding get() = requireNotNull(_binding)

    private val args by navArgs<IdentificationEsiaPersonalDataFragmentArgs>()
    /**
     * Resolved on first access, in onViewCreated, so viewModelFactory must already be assigned by
     * then. The fixed key always returns the same stored instance, and the cast to the generic
     * type is unchecked.
     */
    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(
            "IdentificationEsiaPersonalData",
            MarchViewModel::class.java
        ) as MarchViewModel<State, Action, Effect>
    }

    /**
     * Like the other lateinit fields below, this is never assigned here; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var okHttpClient: OkHttpClient

    lateinit var errorMessageRepository: IdentificationErrorMessages

    lateinit var identificationMethodsActivityIntegration: IdentificationMethodsNavigator

    lateinit var accountProvider: AccountProvider

    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var webManager: UrlOpener

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ShowcaseScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold a destroyed view; the binding
        // getter fails after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views get their text and listeners before observation starts, so any state that is
        // delivered finds them ready.
        setupToolbar()
        initViews()
        // The last callback shows a snackbar with the default error title instead of a state or
        // effect.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResourcesR.string.error_code_default_title))).show()
        }
        // Sent only after observe is registered, so the load result reaches showState.
        viewModel.handleAction(Action.LoadShowcase(args.redirectedUrl))
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Because it is
        // enabled, it swallows every back press and sends Initial, the same action as the toolbar
        // arrow.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleAction(Action.Initial)
            }
        })
    }

    private fun showState(state: State) {
        when (state) {
            is State.Empty -> binding.stateFlip.showLoading()
            is State.Content -> showContent(state)
            is State.Error -> showError(state)
        }
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.ValidateShowcase -> {
                binding.primaryButton.showProgress(false)
                // Stops the progress started on Idle and enables Continue only when the showcase
                // is reported valid.
                binding.primaryButton.isEnabled = effect.isShowcaseValid
            }
            is Effect.Unknown -> {
                findNavController().navigate(R.id.action_identification_fns_fragment)
            }
            is Effect.Checking -> {
                // Falls back to false when the activity, its intent extras or the key are missing.
                val isOnboardingInProgress = activity?.intent
                    ?.extras
                    ?.getBoolean("ru.quasano.money.extra.IS_ONBOARDING_IN_PROGRESS") ?: false
                viewModel.handleAction(Action.HandleRateMeCondition(isOnboardingInProgress))
            }
            is Effect.Idle -> {
                binding.primaryButton.showProgress(true)
            }
            is Effect.Pending -> {
                // Pending opens the FNS identification activity. Valid only closes the host, and
                // Invalid opens the identification methods screen; each of these finishes the
                // host.
                startActivity(IdentificationFnsActivity.createIntent(requireContext()))
                activity?.finish()
            }
            is Effect.Valid -> {
                activity?.finish()
            }
            is Effect.Invalid -> {
                startActivity(identificationMethodsActivityIntegration.createIdentificationMethodsActivityIntent(requireContext()))
                activity?.finish()
            }
        }
    }

    private fun showError(state: State.Error) {
        binding.emptyState.apply {
            title = errorMessageRepository.getDescriptionText(state.failure)
            subtitle = errorMessageRepository.getSubtitleText(state.failure)
            // RETRY_BUTTON puts the hint into the empty-state action, whose listener sends Retry,
            // and hides the separate button. ACTION_BUTTON clears that action and shows
            // errorActionButton, which sends Empty.
            when (state.errorActionType) {
                ErrorActionType.RETRY_BUTTON -> {
                    action = errorMessageRepository.getHintText(state.failure)
                    binding.errorActionButton.hide()
                }
                ErrorActionType.ACTION_BUTTON -> {
                    action = null
                    binding.errorActionButton.apply {
                        text = errorMessageRepository.getHintText(state.failure)
                        show()
                    }
                }
            }
        }
        // Text is filled before the error pane is flipped in, so the pane never shows stale text.
        binding.stateFlip.showError()
    }

    private fun showContent(state: State.Content) {
        binding.apply {
            headline.text = resources.getString(R.string.identification_esia_personal_data_headline)
            informer.message = resources.getString(R.string.identification_esia_personal_data_message)
        }

        // Runs on every Content state, so each time the showcase widget is rebound with newly
        // built delegates.
        initShowcase(state.showcase)
        binding.stateFlip.showContent()
    }

    private fun setupToolbar() {
        binding.topBar.apply {
            title = resources.getString(R.string.identification_esia_services_toolbar_title)
            toolbar.apply {
                setNavigationIcon(SharedResourcesR.drawable.ic_arrow_back_24dp)
                setNavigationOnClickListener { viewModel.handleAction(Action.Initial) }
            }
        }
    }

    private fun initViews() {
        // Retry resends the same redirectedUrl that the first load used.
        binding.emptyState.setActionListener { viewModel.handleAction(Action.Retry(args.redirectedUrl)) }
        binding.primaryButton.apply {
            text = getString(R.string.identification_esia_personal_data_button_continue)
            setOnClickListener {
                // Continue sends Dismissed; the button then waits for Idle and ValidateShowcase
                // effects to update its progress and enabled state.
                viewModel.handleAction(Action.Dismissed)
            }
        }

        binding.errorActionButton.setOnClickListener {
            viewModel.handleAction(Action.Empty)
        }

        binding.showcase.setOnParameterChangeListener(object : ParameterChangeListener {
            // Field errors are ignored here; only value edits reach the view model, as Cancelled.
            override fun onParameterUpdated(error: Showcase.ShowcaseError) {
                //no op
            }

            override fun onValueChanged(paramName: String) {
                viewModel.handleAction(Action.Cancelled)
            }
        })
    }


    private fun initShowcase(initialShowcase: Showcase) {
        binding.showcase.apply {
            val webflowHandler = WebFlowDelegate(webManager)
            val accountIdSource = object : AccountIdSource {
                // A getter rather than a stored value, so each read returns the store's current
                // accountId.
                override val accountId: String
                    get() = accountPrefsProvider.store.accountId
            }
            val dependencies = ShowcaseSuggestionsDelegate(
                okHttpClient,
                accountProvider,
                this@IdentificationEsiaPersonalDataFragment,
                initialShowcase
            )
            bind(
                initialShowcase,
                webflowHandler,
                DialogDelegateShowcaseImpl { this@IdentificationEsiaPersonalDataFragment.withChildFragmentManager { it } },
                accountIdSource,
                dependencies
            )
        }
    }

    /**
     * Gives the showcase widget the HTTP client and account provider, and opens the manual-input
     * dialog when a field asks for it.
     */
    private class ShowcaseSuggestionsDelegate(
        private val client: OkHttpClient,
        private val accountProvider: AccountProvider,
        private val fragment: IdentificationEsiaPersonalDataFragment,
        private val initialShowcase: Showcase
    ) : ShowcaseDependencies {
        override fun loadShowcase(
            showcase: Showcase,
            listener: ParamsHandler
        ) {
            // The dialog is built from the showcase the requesting field passes in
            fragment.withChildFragmentManager {
                // The dialog's results go to the field's ParamsHandler. Its fixed tag means each
                // dialog opened here is added under the same name.
                SuggestionsManualInputDialog.create(showcase)
                    .apply {
                        setManualInputParamsListener(listener)
                        show(
                            it,
                            "suggestionsManualInputDialog"
                        )
                    }
            }
        }

        override fun getDataSource(): AccountProvider {
            return accountProvider
        }

        override fun getHttpClient(): OkHttpClient {
            return client
        }
    }
}
