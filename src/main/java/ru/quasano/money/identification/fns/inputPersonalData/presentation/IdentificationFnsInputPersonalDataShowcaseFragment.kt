/*
 * Shows a server-described personal data form, forwards the user's input and button taps to a view
 * model as actions, and reacts to the states and effects that come back. In onViewCreated the
 * views are looked up first, then the toolbar is set up, and then viewModel.j is handed the view
 * lifecycle owner, a state handler and an effect handler. A Content state binds the form to
 * ShowcaseView once and enables the continue button only for a valid form. Effects switch the
 * button's progress, navigate to a verification step chosen by VerificationState, start the
 * identification methods activity, show failure messages or finish the activity. The nested
 * ShowcaseDependencies gives the form's suggestion fields the HTTP client and account provider,
 * and opens their manual input dialog.
 */
package ru.quasano.money.identification.fns.inputPersonalData.presentation

import account.AccountProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import api.error.Failure
import identification.confirm.IdentificationFnsConfirmFragmentArgs
import identification.fns2.IdentificationFnsConfirmInnFragmentArgs
import datepicker.ParamsHandler
import identification.data.FnsErrorMessages
import identification.R
import app.identification.navigation.IdentificationMethodsNavigator
import okhttp3.OkHttpClient
import account.prefs.di.AccountPrefsProvider
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import showcase4.ShowcaseAction as Action
import showcase4.ShowcaseEffect as Effect
import showcase4.ShowcaseState as State
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.screens.dialog.DialogDelegateShowcaseImpl
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog
import ru.quasano.money.showcase.widget.showcase2.AccountIdSource
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.ShowcaseView
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies as SuggestionsDependencies
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.utils.notice.h
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import app.identification2.IdentificationFnsInputSecondDocumentShowcaseFragmentArgs
import app.resources.first.SharedResources
import identification.state2.VerificationState
import app.resources.third.UrlOpener
import app.webflow.WebFlowDelegate

class IdentificationFnsInputPersonalDataShowcaseFragment : Fragment() {

    /**
     * Passed to ShowcaseView.bind in initShowcase, and holds this fragment so that dialogs are
     * shown through its child fragment manager.
     */
    private class ShowcaseDependencies(
        private val client: OkHttpClient,
        private val accountProvider: AccountProvider,
        private val fragment: IdentificationFnsInputPersonalDataShowcaseFragment,
        private val showcase: Showcase
    ) : SuggestionsDependencies {

        /**
         * The dialog opens for the showcase passed in by the requesting field.
         */
        override fun loadShowcase(showcase: Showcase, listener: ParamsHandler) {
            // The dialog is built from the showcase passed as the argument
            fragment.withChildFragmentManager { fragmentManager ->
                SuggestionsManualInputDialog
                    .create(showcase)
                    .apply {
                        // The listener is set before show, so whatever the dialog sends back goes
                        // to the field that asked for it.
                        setManualInputParamsListener(listener)
                        show(fragmentManager, "suggestionsManualInputDialog")
                    }
            }
        }

        override fun getHttpClient(): OkHttpClient {
            return client
        }

        override fun getDataSource(): AccountProvider {
            return accountProvider
        }
    }

    /**
     * These lateinit fields must be assigned before onViewCreated, because the lazy viewModel
     * reads viewModelFactory there; reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var webManager: UrlOpener

    lateinit var errorMessageRepository: FnsErrorMessages

    lateinit var identificationMethodsActivityIntegration: IdentificationMethodsNavigator

    lateinit var accountProvider: AccountProvider

    lateinit var okHttpClient: OkHttpClient

    /**
     * Assigned in initViews, so they are only usable after onViewCreated has run.
     */
    private lateinit var toolbar: TopBarDefault
    private lateinit var showcaseView: ShowcaseView
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var errorContainer: EmptyStateLargeView
    private lateinit var continueButton: PrimaryButtonView

    /**
     * The class literal carries no type arguments, so the result is cast to the generic type; the
     * fixed key returns the same instance from this fragment's store for as long as the store
     * lives.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<State, Action, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("IdentificationFnsInputPersonalData", g_2::class.java) as g_2<State, Action, Effect>
    }

    /**
     * Looked up from the activity by the host id, and only on the first navigation.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.host)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_identification_fns_input_personal_data_showcase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setupToolbar()
        // The trailing lambda shows the default error title text through view.h.
        viewModel.j(viewLifecycleOwner, { showState(it) }, { showEffect(it) }) {
            view.h(getString(SharedResources.error_code_default_title)).show()
        }
    }

    private fun initViews(view: View) {
        toolbar = view.findViewById(R.id.top_bar)
        showcaseView = view.findViewById(R.id.showcase_view)
        stateFlipper = view.findViewById(R.id.state_flipper)
        errorContainer = view.findViewById(ru.evtatia.sdk.gui.gui.g_2.A)
        continueButton = view.findViewById(R.id.continue_button)
        // Both taps are only forwarded as actions; what happens next arrives back through
        // showState or showEffect.
        errorContainer.setActionListener { viewModel.i(Action.Cancelled) }
        continueButton.setOnClickListener { viewModel.i(Action.GoIdle) }
    }

    private fun showState(state: State) {
        when (state) {
            State.Empty -> stateFlipper.e()
            is State.Content -> {
                // Only the first Content state binds the form, while the view has no children;
                // later Content states keep that bound view and only refresh the button, so their
                // showcase is read just for its form.
                if (showcaseView.childCount == 0) {
                    initShowcase(state.showcase)
                }
                val validation = state.showcase.form
                // If form is null the button is disabled; if form exists but isValid() returns
                // false it is also disabled; only a valid form enables it.
                continueButton.setEnabled(validation != null && validation.isValid())
                continueButton.text = if (state.isRuCitizenship) {
                    getString(R.string.continue_button_ru_citizenship)
                } else {
                    getString(R.string.continue_button_other_citizenship)
                }
                stateFlipper.b()
            }
            is State.Error -> {
                // The subtitle is set before the flipper switches, so the error screen never shows
                // a stale message.
                errorContainer.setSubtitle(errorMessageRepository.getFailureMessage(state.failure))
                stateFlipper.d()
            }
        }
    }

    private fun showEffect(effect: Effect) {
        // A when with no subject lets singleton effects be compared with == and effects that carry
        // data be matched with is.
        when {
            // Progress turns on with Finish and turns off again only with IdentificationMethods or
            // ShowFailure; NextStep navigates away without turning it off.
            effect == Effect.Finish -> continueButton.showProgress(true)
            effect is Effect.NextStep -> handleNavigation(effect)
            effect is Effect.IdentificationMethods -> {
                continueButton.showProgress(false)
                startActivity(identificationMethodsActivityIntegration.createIdentificationMethodsActivityIntent(requireContext(), effect.citizenship))
            }
            effect is Effect.ShowFailure -> {
                showError(effect.failure)
                continueButton.showProgress(false)
            }
            // activity is null once the fragment is detached, and then nothing is finished.
            effect == Effect.Start -> activity?.finish()
        }
    }

    /**
     * ConfirmInn gets the request id, the data list and the INN, Initial gets only the request id,
     * Finished gets the request id and the data list, and Unknown only shows its failure; any
     * other step does nothing.
     */
    private fun handleNavigation(effect: Effect.NextStep) {
        val nextStep = effect.nextStep
        when {
            nextStep is VerificationState.ConfirmInn -> {
                val arguments = IdentificationFnsConfirmInnFragmentArgs(
                    requestId = effect.requestId,
                    personalDataList = effect.data,
                    inn = nextStep.inn,
                    titleText = null
                )
                navController.navigate(R.id.action_to_confirm_inn, arguments.toBundle())
            }
            nextStep == VerificationState.Initial -> {
                val arguments = IdentificationFnsInputSecondDocumentShowcaseFragmentArgs(
                    requestId = effect.requestId
                )
                navController.navigate(R.id.action_to_input_second_document, arguments.toBundle())
            }
            nextStep == VerificationState.Finished -> {
                val arguments = IdentificationFnsConfirmFragmentArgs(
                    requestId = effect.requestId,
                    personalDataList = effect.data,
                    informerMessage = null,
                    titleText = null
                )
                navController.navigate(R.id.action_to_confirm, arguments.toBundle())
            }
            nextStep is VerificationState.Unknown -> showError(nextStep.failure)
        }
    }

    /**
     * view is null after the view has been destroyed, and then the message is dropped.
     */
    private fun showError(failure: Failure) {
        val message = errorMessageRepository.getFailureMessage(failure)
        view?.h(message)?.show()
    }

    private fun setupToolbar() {
        toolbar.setTitle(toolbar.getResources().getString(R.string.identification_fns_input_personal_data_title))
        toolbar.getToolbar().setNavigationIcon(f_2.j)
        // The back icon sends no navigation of its own; it only passes Action.Initial to the view
        // model.
        toolbar.getToolbar().setNavigationOnClickListener { viewModel.i(Action.Initial) }
    }

    private fun initShowcase(showcase: Showcase) {
        // Parameter errors are ignored here, and each value change sends Closed no matter which
        // parameter changed.
        showcaseView.setOnParameterChangeListener(object : ParameterChangeListener {
            override fun onParameterUpdated(error: Showcase.ShowcaseError) {}

            override fun onValueChanged(paramName: String) {
                viewModel.i(Action.Closed)
            }
        })
        // The dialog delegate gets the child fragment manager each time it needs one, so dialogs
        // stay scoped to this fragment.
        showcaseView.bind(
            showcase,
            WebFlowDelegate(webManager),
            DialogDelegateShowcaseImpl { withChildFragmentManager { it } },
            object : AccountIdSource {
                // A getter rather than a stored value, so each read picks up the current account
                // id from the prefs store.
                override val accountId: String
                    get() = accountPrefsProvider.store.accountId
            },
            ShowcaseDependencies(okHttpClient, accountProvider, this, showcase)
        )
    }
}
