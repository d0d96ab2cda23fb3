/*
 * Shows a confirmation screen for personal data. A RuntimeViewModel drives the screen: views are
 * bound, state and effects are observed, and then one ShowContent action is sent, built from
 * navigation arguments with string-resource fallbacks. Each incoming State picks a panel of a
 * StateFlipViewGroup, and Content also embeds a child fragment listing the data. Button and
 * toolbar clicks become Actions. Effects either leave the screen or open the second-document
 * showcase with the request id. viewModelFactory must be assigned before the view is created,
 * because the lazy viewModel reads it on first use.
 */
package ru.quasano.money.identification.fns.quickcheck.confirm.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import identification.confirm.IdentificationFnsConfirmFragmentArgs
import extensions.runInTransaction
import identification.R
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.Action
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.Effect
import ru.quasano.money.identification.fns.quickcheck.confirm.IdentificationFnsConfirmContract.State
import ru.quasano.money.identification.fns.quickcheck.personaldata.presentation.IdentificationFnsConfirmPersonalDataFragment
import ru.evtatia.sdk.gui.gui.R as GuiR
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import sharedresources.R as SharedResources
import app.identification2.IdentificationFnsInputSecondDocumentShowcaseFragmentArgs

class IdentificationFnsConfirmFragment : Fragment(R.layout.fragment_identification_fns_confirm) {

    /**
     * The cast is unchecked because the provider returns the raw RuntimeViewModel type; the fixed
     * key "IdentificationFnsConfirm" makes later lookups in the same viewModelStore return the
     * same instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("IdentificationFnsConfirm", RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>
    }

    /**
     * Is set from outside the fragment; if onViewCreated runs first, touching viewModel throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var topBar: TopBarDefault
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var nextButton: PrimaryButtonView
    private lateinit var backButton: SecondaryButtonView
    private lateinit var errorBackButton: SecondaryButtonView

    private val navArgs: IdentificationFnsConfirmFragmentArgs by navArgs()

    /**
     * The argument values are read lazily, on first use in onViewCreated, once navigation
     * arguments are available.
     */
    private val requestId: String by lazy { navArgs.getRequestId() }
    private val personalDataList: List<String> by lazy { navArgs.getPersonalDataList().toList() }
    private val informerMessage: String? by lazy { navArgs.getInformerMessage() }
    private val titleText: String? by lazy { navArgs.getTitleText() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        initToolbar()

        // The last lambda shows a snackbar with the default error title, separate from Effect
        // handling.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            {
                showNoticeSnackbar(
                    Notice.createError(getString(SharedResources.string.error_code_default_title))
                ).show()
            }
        )

        // Runs on every onViewCreated, so returning to this fragment or recreating its view sends
        // ShowContent again; the trailing true is passed unchanged on each call.
        viewModel.handleAction(
            Action.ShowContent(
                titleText ?: resources.getString(R.string.identification_fns_quick_check_russian_pass_title),
                informerMessage ?: resources.getString(R.string.identification_fns_informer_message_mistake),
                personalDataList,
                true
            )
        )
    }

    private fun initToolbar() {
        topBar.setTitle(topBar.resources.getString(R.string.identification_fns_confirm_title))
        topBar.toolbar.setNavigationIcon(GuiR.drawable.ic_back)
        // The navigation icon sends the same Loading action as both back buttons.
        topBar.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(v: View) {
        viewModel.handleAction(Action.Loading)
    }

    private fun showState(state: State) {
        // State.Progress shows the error panel and State.Empty shows the progress panel.
        when (state) {
            is State.Progress -> showErrorState()
            is State.Empty -> stateFlipper.showProgress()
            is State.Content -> showContentState(state)
        }
    }

    /**
     * Must run before viewModel.observe, since showState and showEffect use these lateinit views.
     */
    private fun bindViews(view: View) {
        topBar = view.findViewById(R.id.top_bar)
        stateFlipper = view.findViewById(R.id.state_flipper)
        nextButton = view.findViewById(R.id.next)
        backButton = view.findViewById(R.id.back)
        errorBackButton = view.findViewById(R.id.back_and_check)

        // Each click only forwards an Action; any result comes back through showState or
        // showEffect.
        nextButton.setOnClickListener(::onNextClick)
        backButton.setOnClickListener(::onBackClick)
        errorBackButton.setOnClickListener(::onErrorBackClick)
    }

    private fun onNextClick(view: View) {
        // Next is the only button that sends Hidden.
        viewModel.handleAction(Action.Hidden)
    }

    private fun onBackClick(view: View) {
        viewModel.handleAction(Action.Loading)
    }

    private fun onErrorBackClick(view: View) {
        viewModel.handleAction(Action.Loading)
    }

    private fun showContentState(contentState: State.Content) {
        showPersonalDataFragment(
            contentState.titleText,
            contentState.informerMessage,
            contentState.personalDataList,
            contentState.arePersonalDataHaveMistake
        )
        // The flipper is also made visible, so it appears even if the layout starts it hidden.
        stateFlipper.showContent()
        stateFlipper.show()
    }

    private fun showPersonalDataFragment(
        titleText: String,
        informerMessage: String,
        personalDataList: List<String>,
        arePersonalDataHaveMistake: Boolean
    ) {
        // Using replace means a repeated Content state swaps the child fragment in
        // personal_data_container instead of stacking a new one.
        withChildFragmentManager { childFragmentManager ->
            childFragmentManager.runInTransaction {
                val factory = IdentificationFnsConfirmPersonalDataFragment
                replace(
                    R.id.personal_data_container,
                    factory.newInstance(
                        titleText,
                        informerMessage,
                        personalDataList,
                        arePersonalDataHaveMistake
                    ),
                    factory.getTag()
                )
            }
        }
    }

    private fun showErrorState() {
        stateFlipper.showError()
        stateFlipper.show()
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.Opened -> {
                // navigateUp returns false when there is no destination to go back to; then the
                // host activity is finished instead.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }

            is Effect.Closed -> {
                // The requestId from this screen's arguments is passed on to the showcase
                // destination.
                val args = IdentificationFnsInputSecondDocumentShowcaseFragmentArgs(requestId)
                findNavController().navigate(R.id.second_document_showcase, args.toBundle())
            }

            else -> {}
        }
    }
}
