/*
 * Drives the bank-ID identification screen from a view model kept in the fragment's own store.
 * User taps and activity results become actions, and states switch the flipper. Navigation effects
 * open the bank's app, the address and additional-data screens or support, restart the flow in a
 * new activity, or finish the host with OK or CANCELED. Dependencies are injected in onAttach,
 * before the lazy view model is read. The two result launchers are registered in onCreate, so
 * their answers come back as actions. The host passes the bank's redirect intent to handleIntent,
 * which turns its query parameters into a result action.
 */
package ru.quasano.money.zaltaFen.identification

import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import app.resources.first.SharedResources
import app.zaltafen.activityresult.buildAuthUri
import javax.inject.Inject
import network.IdentificationRepository
import resources.R
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponentHolder
import ru.quasano.money.zaltaFen.identification.domain.AdditionalDataShowcaseActivityData
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationViewModelFactory
import zaltafen.model.ZaltaFenResultModel
import zaltafen.navigation.ZaltaFenRouter

/**
 * Screen of the identification through the bank's ID. It shows the states of the flow, opens the
 * bank's app with the authorization params, hands the answer the bank's app returns to the flow
 * (through [handleIntent]) and opens the address and additional-data screens the server asks for.
 */
class ZaltaFenIdentificationFragment : Fragment() {

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var integration: ZaltaFenRouter

    @Inject
    lateinit var interactor: IdentificationRepository

    /**
     * Read from the arguments that newInstance sets. requireArguments throws if the fragment was
     * created without them.
     */
    private val isIdentificationInRegistrationProcess: Boolean by lazy {
        requireArguments().getBoolean(KEY_IDENTIFICATION_IN_REGISTRATION_PROCESS)
    }

    /**
     * Read only after onAttach, since the factory needs the injected fields.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<IdentificationState, ZaltaFenIdentificationAction, ZaltaFenIdentificationNavigation> by lazy {
        // The key is fixed, so a fragment recreated with the same store gets back the same
        // instance, and the running flow is kept.
        YooViewModelProvider(
            viewModelStore,
            ZaltaFenIdentificationViewModelFactory(interactor, analyticsSender, isIdentificationInRegistrationProcess)
        ).get("zaltaFenIdentification", RuntimeViewModel::class.java)
            as RuntimeViewModel<IdentificationState, ZaltaFenIdentificationAction, ZaltaFenIdentificationNavigation>
    }

    /**
     * Launched with no input. Its answer, null included, always becomes an AppendAddress action.
     */
    private lateinit var appendAddressLauncher: ActivityResultLauncher<Unit>

    /**
     * The showcase is wrapped in a parcelable so it can travel in the launch input.
     */
    private lateinit var additionalDataLauncher: ActivityResultLauncher<AdditionalDataShowcaseActivityData>

    private lateinit var stateFlipper: StateFlipViewGroup

    private lateinit var continueButton: PrimaryButtonView

    private lateinit var errorState: EmptyStateLargeView

    private lateinit var waitingState: EmptyStateLargeView

    /**
     * Injection runs on every attach, so the lazy view model and the result contracts in onCreate
     * find their fields set.
     */
    override fun onAttach(context: Context) {
        ZaltaFenFeatureComponentHolder.getFeatureComponent().injectIdentificationFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result launchers have to be registered before the fragment is started.
        appendAddressLauncher = registerForActivityResult(integration.appendAddressContract) { result: AppendAddressActivityResult? ->
            viewModel.handleAction(ZaltaFenIdentificationAction.AppendAddress(result))
        }
        // A null map is passed into the action unchanged.
        additionalDataLauncher = registerForActivityResult(integration.additionalDataContract) { data: Map<String, String>? ->
            viewModel.handleAction(ZaltaFenIdentificationAction.AppendAdditionalData(data))
        }
        // The flow starts once per view model; a recreated screen keeps the running flow.
        if (savedInstanceState == null) {
            viewModel.handleAction(ZaltaFenIdentificationAction.Init(isIdentificationInRegistrationProcess))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_zalta_fen_identification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateFlipper = view.findViewById(R.id.state_flipper)
        continueButton = view.findViewById(R.id.continue_button)
        errorState = view.findViewById(R.id.error_state)
        waitingState = view.findViewById(R.id.waiting)

        // The continue button sends Skip. The flow's answer comes back as a state or a navigation
        // effect.
        continueButton.setOnClickListener { viewModel.handleAction(ZaltaFenIdentificationAction.Skip) }
        errorState.setTitle(getString(R.string.zalta_fen_error_title))
        errorState.setAction(getString(R.string.zalta_fen_retry))
        // The error state and the waiting state both send Pause from their action buttons.
        errorState.setActionListener { viewModel.handleAction(ZaltaFenIdentificationAction.Pause) }
        waitingState.setTitle(getString(R.string.zalta_fen_waiting_title))
        waitingState.setAction(getString(R.string.zalta_fen_open_again))
        waitingState.setActionListener { viewModel.handleAction(ZaltaFenIdentificationAction.Pause) }

        // Errors in the observation itself show a generic snackbar, apart from the flow's own
        // Error state.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    /**
     * Takes the answer the bank's app sent back to the app's redirect link: the echoed state, the
     * authorization code and the error description.
     */
    fun handleIntent(intent: Intent) {
        // An intent without data is ignored. A missing code or error description becomes an empty
        // string, while a missing state stays null. For example, a link with state=s1 and code=abc
        // yields state s1, code abc and an empty error description.
        val uri = intent.data ?: return
        viewModel.handleAction(
            ZaltaFenIdentificationAction.HandleZaltaFenResult(
                ZaltaFenResultModel(
                    state = uri.getQueryParameter("state"),
                    authCode = uri.getQueryParameter("code").orEmpty(),
                    errorDescription = uri.getQueryParameter("error_description").orEmpty()
                )
            )
        )
    }

    private fun showState(state: IdentificationState) {
        // Idle and Loading both show progress, and waiting for the bank's answer uses the
        // flipper's empty view.
        when (state) {
            is IdentificationState.Idle, is IdentificationState.Loading -> stateFlipper.showProgress()
            is IdentificationState.Content -> stateFlipper.showContent()
            is IdentificationState.WaitingForZaltaFenResult -> stateFlipper.showEmpty()
            is IdentificationState.Error -> stateFlipper.showError()
        }
    }

    private fun showEffect(navigation: ZaltaFenIdentificationNavigation) {
        when (navigation) {
            is ZaltaFenIdentificationNavigation.OpenSbol -> {
                // The authorization link is built from the params in the effect and opened through
                // the router.
                integration.openUrl(requireContext(), navigation.zaltaFenParams.buildAuthUri().toString())
                // The bank's app is open now; the flow waits for its answer.
                viewModel.handleAction(ZaltaFenIdentificationAction.Stop)
            }
            is ZaltaFenIdentificationNavigation.Load -> appendAddressLauncher.launch(Unit)
            is ZaltaFenIdentificationNavigation.OpenAdditionalDataShowcase -> additionalDataLauncher.launch(
                AdditionalDataShowcaseActivityData(ShowcaseParcelable(navigation.showcase))
            )
            is ZaltaFenIdentificationNavigation.OpenSupport -> {
                // Support is opened first. The host is finished with CANCELED only when the effect
                // asks for it; otherwise the user comes back to this screen.
                startActivity(integration.createAppIntent(requireContext()))
                if (navigation.finishIdentification) finish(Activity.RESULT_CANCELED)
            }
            is ZaltaFenIdentificationNavigation.Retry,
            is ZaltaFenIdentificationNavigation.Submit,
            is ZaltaFenIdentificationNavigation.Resume -> {
                // The flow starts over on a new screen, which answers the caller in place of this one.
                startActivity(
                    ZaltaFenIdentificationActivity.createIntent(requireContext(), isIdentificationInRegistrationProcess)
                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                )
                // The current host finishes right after, so the new screen takes its place,
                // carrying the same registration flag.
                requireActivity().finish()
            }
            is ZaltaFenIdentificationNavigation.Dismiss,
            is ZaltaFenIdentificationNavigation.Finish,
            is ZaltaFenIdentificationNavigation.Continue -> finish(Activity.RESULT_OK)
            is ZaltaFenIdentificationNavigation.Close,
            is ZaltaFenIdentificationNavigation.Exit,
            is ZaltaFenIdentificationNavigation.Back,
            is ZaltaFenIdentificationNavigation.Cancel,
            is ZaltaFenIdentificationNavigation.Skip,
            is ZaltaFenIdentificationNavigation.Start -> finish(Activity.RESULT_CANCELED)
        }
    }

    /**
     * The result is set before finish, so it is the one delivered when the activity closes.
     */
    private fun finish(resultCode: Int) {
        requireActivity().setResult(resultCode)
        requireActivity().finish()
    }

    companion object {

        private const val KEY_IDENTIFICATION_IN_REGISTRATION_PROCESS =
            "ru.quasano.money.extra.IS_IDENTIFICATION_IN_REGISTRATION_PROCESS"

        /**
         * Returns the fully qualified class name.
         */
        fun tag(): String = ZaltaFenIdentificationFragment::class.java.name

        /**
         * The flag is the only argument. It decides what Init is sent with and what a restarted
         * flow is given.
         */
        fun newInstance(identificationInRegistrationProcess: Boolean) = ZaltaFenIdentificationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_IDENTIFICATION_IN_REGISTRATION_PROCESS, identificationInRegistrationProcess)
            }
        }
    }
}
