/*
 * Presents a server-driven showcase form for entering a second identity document and forwards user
 * intent to a MarchViewModel scoped to this fragment. The view model emits states, which
 * renderState maps onto the loading, content and error faces of a StateFlipViewGroup. It also
 * emits one-shot effects, which handleEffect turns into button progress, navigation or a follow-up
 * action. Views must be looked up in bindViews before setupToolbar runs and before observation
 * starts, because listeners and render callbacks read those lateinit fields. The injected fields
 * must also be set before onViewCreated, since the view model factory and the showcase
 * dependencies read them.
 */
package ru.quasano.money.identification.fns.inputSecondDocument.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import app.identification2.IdentificationFnsInputSecondDocumentShowcaseFragmentArgs
import app.resources.first.SharedResources
import app.resources.third.UrlOpener
import app.showcase.state.ErrorActionState
import app.showcase.state.ShowcaseViewAction
import app.showcase.state.ShowcaseViewState
import app.webflow.WebFlowDelegate
import datepicker.ParamsHandler
import identification.data.FnsErrorMessages
import identification.success.args.IdentificationFnsSuccessFragmentArgs
import identification.R.id as IdRes
import identification.ui.IdentificationTitles
import identification.R.layout as LayoutRes
import okhttp3.OkHttpClient
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.identification.fns.identificationSuccess.model.SuccessType
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.screens.dialog.DialogDelegateShowcaseImpl
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog
import ru.quasano.money.showcase.widget.showcase2.AccountIdSource
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.ShowcaseView
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import ru.evtatia.sdk.gui.gui.DrawableRes2 as DrawableRes
import ru.evtatia.sdk.gui.gui.GuiLibResources
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

class IdentificationFnsInputSecondDocumentShowcaseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var accountPrefsProvider: AccountPrefsProvider

    @Inject
    lateinit var webManager: UrlOpener

    @Inject
    lateinit var errorMessageRepository: FnsErrorMessages

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var okHttpClient: OkHttpClient

    private lateinit var toolbar: TopBarDefault
    private lateinit var showcaseView: ShowcaseView
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var errorContainer: EmptyStateLargeView
    private lateinit var continueButton: PrimaryButtonView

    private val navArgs: IdentificationFnsInputSecondDocumentShowcaseFragmentArgs by navArgs()
    /**
     * Resolved lazily so the navigation arguments are read only once they exist, then reused for
     * every submit.
     */
    private val requestId: String by lazy {
        navArgs.requestId
    }
    /**
     * Taken from this fragment's own viewModelStore under a fixed key, so it survives view
     * recreation while the fragment lives. The unchecked cast assumes the factory builds a view
     * model with these three type parameters for that key.
     */
    private val viewModel: MarchViewModel<ShowcaseViewState, ShowcaseViewAction, ErrorActionState> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)["IdentificationFnsInputSecondDocument", MarchViewModel::class.java] as MarchViewModel<ShowcaseViewState, ShowcaseViewAction, ErrorActionState>
    }

    /**
     * Looks up the controller of the activity's host container by id, which is separate from the
     * findNavController() call used for the success navigation.
     */
    private val navController by lazy { Navigation.findNavController(requireActivity(), IdRes.host) }

    /**
     * Runs on every Content state, so the listener and dependencies are rebound each time new
     * content arrives. After any value change the form's validity is re-evaluated to enable or
     * disable the continue button, and parameter update errors are ignored.
     */
    private fun bindShowcase(showcase: Showcase) {
        showcaseView.setOnParameterChangeListener(object : ParameterChangeListener {
            override fun onValueChanged(paramName: String) {
                continueButton.isEnabled = showcase.form.isValid
            }

            override fun onParameterUpdated(error: Showcase.ShowcaseError) {

            }
        })

        showcaseView.bind(
            showcase = showcase,
            urlSpanClickHandler = WebFlowDelegate(webManager),
            dialogDelegate = DialogDelegateShowcaseImpl {
                // Returns the child fragment manager unchanged, so dialogs opened by the showcase
                // are hosted by this fragment.
                withChildFragmentManager { it }
            },
            accountIdProvider = object : AccountIdSource {
                // Read from the prefs store on each access rather than captured, so the showcase
                // always sees the store's current account id.
                override val accountId: String
                    get() = accountPrefsProvider.store.accountId
            },
            suggestionsDialogDelegate = object : ShowcaseDependencies {
                // captured once, when the dependencies are handed to the showcase view
                private val httpClient = okHttpClient
                private val dataSource = accountProvider

                override fun loadShowcase(showcase: Showcase, listener: ParamsHandler) {
                    // Shows the manual input dialog on the child fragment manager and attaches the
                    // given handler, so entered values flow back into the showcase parameters.
                    withChildFragmentManager { fragmentManager ->
                        SuggestionsManualInputDialog.create(showcase)
                            .also { dialog ->
                                dialog.setManualInputParamsListener(listener)
                                dialog.show(fragmentManager, "suggestionsManualInputDialog")
                            }
                    }
                }

                override fun getDataSource(): AccountProvider = dataSource

                override fun getHttpClient(): OkHttpClient = httpClient
            }
        )
    }

    /**
     * Wires the error screen's action to Idle and the continue button to SubmitData with the
     * navigation requestId.
     */
    private fun bindViews(view: View) {
        toolbar = view.findViewById(IdRes.top_bar)
        showcaseView = view.findViewById(IdRes.showcase_view)
        stateFlipper = view.findViewById(IdRes.state_flipper)
        errorContainer = view.findViewById(GuiLibResources.error_container)
        continueButton = view.findViewById(IdRes.continue_button)
        errorContainer.setActionListener {
            viewModel.handleAction(ShowcaseViewAction.Idle)
        }
        continueButton.setOnClickListener {
            viewModel.handleAction(ShowcaseViewAction.SubmitData(requestId))
        }
    }

    /**
     * A Hidden state hides the keyboard and shows loading. A Content state rebinds the showcase,
     * stops button progress, enables the button only when the form is valid and shows the content.
     * An Error state sets the subtitle from the failure's message before showing the error face.
     * Any other state leaves the screen as it is.
     */
    private fun renderState(state: ShowcaseViewState) = when {
        state == ShowcaseViewState.Hidden -> {
            activity?.let { it.hideKeyboard() }
            stateFlipper.showLoading()
        }
        state is ShowcaseViewState.Content -> {
            bindShowcase(showcase = state.showcase)
            continueButton.showProgress(false)
            continueButton.isEnabled = state.showcase.form.isValid
            stateFlipper.showContent()
        }
        state is ShowcaseViewState.Error -> {
            activity?.let { it.hideKeyboard() }
            errorContainer.setSubtitle(errorMessageRepository.getFailureMessage(state.failure))
            stateFlipper.showError()
        }
        else -> { /*do nothing*/
        }
    }

    /**
     * The navigation icon sends Empty, the same action as the system back press, so both exit
     * paths are decided by the view model.
     */
    private fun setupToolbar() {
        toolbar.setTitle(toolbar.context.getString(IdentificationTitles.input_second_document_title))
        toolbar.toolbar.setNavigationIcon(DrawableRes.ic_navigation)
        toolbar.toolbar.setNavigationOnClickListener {
            viewModel.handleAction(ShowcaseViewAction.Empty)
        }
    }

    /**
     * Dismiss starts the continue button's progress, which the next Content state turns off again.
     * Retry navigates up, Back opens the success screen with VERIFICATION_IN_PROGRESS, and Close
     * passes the onboarding flag to the view model for its rate-me decision.
     */
    private fun handleEffect(effect: ErrorActionState) = when (effect) {
        ErrorActionState.Dismiss -> continueButton.showProgress(show = true)
        ErrorActionState.Retry -> {
            activity?.let { it.hideKeyboard() }
            navController.navigateUp()
        }
        ErrorActionState.Back -> {
            activity?.let { it.hideKeyboard() }
            findNavController().navigate(
                IdRes.action_to_success,
                IdentificationFnsSuccessFragmentArgs(SuccessType.VERIFICATION_IN_PROGRESS).toBundle()
            )
        }
        is ErrorActionState.Close -> {
            val isOnboardingInProgress = checkOnboardingStatus()
            viewModel.handleAction(ShowcaseViewAction.HandleRateMeCondition(isOnboardingInProgress))
        }
    }

    /**
     * Yields false when the fragment is detached, when the activity has no intent or extras, or
     * when the extra is absent, because Bundle.getBoolean defaults to false.
     */
    private fun checkOnboardingStatus(): Boolean {
        return activity?.run {
            intent?.let { intent ->
                intent.extras?.getBoolean("ru.quasano.money.extra.IS_ONBOARDING_IN_PROGRESS")
            }
        } ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.fragment_input_second_document_showcase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupToolbar()

        // Registered against the view lifecycle, so it is removed when the view is destroyed.
        // While the view lives, it intercepts every back press and hands it to the view model.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.handleAction(ShowcaseViewAction.Empty)
                }
            }
        )

        // Observation is bound to the view lifecycle, so callbacks stop before the lateinit views
        // go stale. The trailing handler shows the default error title as a message on the root
        // view.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::renderState,
            onEffect = ::handleEffect
        ) {
            view.showMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }
}
