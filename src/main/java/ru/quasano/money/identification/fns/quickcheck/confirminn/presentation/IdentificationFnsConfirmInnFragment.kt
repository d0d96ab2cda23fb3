/*
 * Shows a screen where the user confirms an INN and the personal data passed in through navigation
 * arguments. On view creation it binds the views, sets up the toolbar, subscribes to the view
 * model's states and effects for the view's lifetime, and then sends a ShowContent action built
 * from the arguments. Each state switches the state flipper, and a Content state also replaces the
 * child fragment that lists the personal data. Effects drive navigation: going back or finishing
 * the activity, opening the success screen, or sending a follow-up action with an onboarding flag
 * read from the activity intent.
 */
package ru.quasano.money.identification.fns.quickcheck.confirminn.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import identification.fns2.IdentificationFnsConfirmInnFragmentArgs
import app.confirm.state.ConfirmInnAction
import app.confirm.state.InnConfirmContentState
import app.confirm.state.RateMeState
import extensions.runInTransaction
import identification.ui.IdRes2
import identification.ui.IdentificationTitles
import identification.ui.LayoutRes2
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.identification.fns.identificationSuccess.model.SuccessType
import ru.quasano.money.identification.fns.quickcheck.personaldata.presentation.IdentificationFnsConfirmPersonalDataFragment
import ru.evtatia.sdk.gui.gui.DrawableRes2
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources
import identification.success.args.IdentificationFnsSuccessFragmentArgs

class IdentificationFnsConfirmInnFragment : Fragment(LayoutRes2.fragment_confirm_inn) {

    /**
     * Must be assigned before the viewModel lazy property is first read in onViewCreated, or the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These views are assigned only in bindViews, so click handlers and state rendering depend on
     * onViewCreated having run first.
     */
    private lateinit var topBar: TopBarDefault
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var nextButton: PrimaryButtonView
    private lateinit var errorBackButton: SecondaryButtonView

    // The view model is stored under a fixed key in this fragment's view model store
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<InnConfirmContentState, ConfirmInnAction, RateMeState> by lazy {
        // The cast is unchecked because type arguments are erased at runtime, so only the raw
        // MarchViewModel class is verified here.
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("IdentificationFnsConfirmInn", MarchViewModel::class.java)
            as MarchViewModel<InnConfirmContentState, ConfirmInnAction, RateMeState>
    }

    private val navArgs: IdentificationFnsConfirmInnFragmentArgs by navArgs()

    /**
     * The navigation-argument values are read lazily, on first use rather than at construction.
     */
    private val requestId by lazy { navArgs.requestId }

    /**
     * The personal data argument is converted with toList into the List that ShowContent takes.
     */
    private val personalDataList by lazy { navArgs.personalDataList.toList() }

    private val inn by lazy { navArgs.inn }

    private val titleText by lazy { navArgs.titleText }

    private fun bindViews(view: View) {
        topBar = view.findViewById(IdRes2.top_bar)
        stateFlipper = view.findViewById(IdRes2.state_flipper)
        nextButton = view.findViewById(IdRes2.next)
        errorBackButton = view.findViewById(IdRes2.back_and_check)

        nextButton.setOnClickListener(::onNextClick)
        errorBackButton.setOnClickListener(::onBackClick)
    }

    private fun showPersonalDataFragment(
        titleForPersonalData: String,
        informerMessage: String,
        list: List<String>,
        arePersonalDataHaveMistake: Boolean
    ) {
        // Using replace means repeated Content states keep a single personal-data fragment in the
        // container instead of stacking new ones.
        withChildFragmentManager { childFragmentManager ->
            childFragmentManager.runInTransaction {
                IdentificationFnsConfirmPersonalDataFragment.Factory.run {
                    replace(
                        IdRes2.personal_data_container,
                        newInstance(
                            titleForPersonalData,
                            informerMessage,
                            list,
                            arePersonalDataHaveMistake
                        ),
                        getTag()
                    )
                }
            }
        }
    }

    private fun showContent(state: InnConfirmContentState.Content) {
        showPersonalDataFragment(
            state.titleText,
            state.informerMessage,
            state.personalDataList,
            state.arePersonalDataHaveMistake
        )

        // The content is shown right after the child transaction is set up, so the personal data
        // and the flipper change together.
        stateFlipper.showContent()
        stateFlipper.show()
    }

    private fun showProgress() {
        stateFlipper.showError()
        stateFlipper.show()
    }

    private fun showEffect(effect: RateMeState) {
        when (effect) {
            is RateMeState.Dismissed -> {
                // navigateUp returns false when there is no destination to go up to, and then the
                // whole activity is finished instead.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
            is RateMeState.Rated -> {
                findNavController().navigate(
                    IdRes2.action_success,
                    IdentificationFnsSuccessFragmentArgs(SuccessType.IDENTIFICATION_COMPLETE)
                        .toBundle()
                )
            }
            is RateMeState.Postponed -> {
                // If the intent, its extras or the key is missing, the flag falls back to false.
                val isOnboardingInProgress =
                    activity?.intent?.extras?.getBoolean("ru.quasano.money.extra.IS_ONBOARDING_IN_PROGRESS") ?: false

                // The view model decides what follows a postponed rating, based on whether
                // onboarding is in progress.
                viewModel.handleAction(ConfirmInnAction.HandleRateMeCondition(isOnboardingInProgress))
            }
        }
    }

    private fun showState(state: InnConfirmContentState) {
        when (state) {
            is InnConfirmContentState.Empty -> {
                stateFlipper.showEmpty()
            }
            is InnConfirmContentState.Content -> {
                showContent(state)
            }
            is InnConfirmContentState.Error -> {
                showProgress()
            }
        }
    }

    private fun initToolbar() {
        topBar.title = topBar.resources.getString(IdentificationTitles.confirm_inn_title)
        topBar.toolbar.setNavigationIcon(DrawableRes2.ic_navigation)
        topBar.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNextClick(view: View) {
        // The request id from the navigation arguments is the only data sent with the
        // confirmation.
        viewModel.handleAction(ConfirmInnAction.ConfirmInn(requestId))
    }

    private fun onBackClick(view: View) {
        // The error screen's back button and the toolbar navigation icon both send the same Done
        // action.
        viewModel.handleAction(ConfirmInnAction.Done)
    }

    private fun onNavigationClick(view: View) {
        viewModel.handleAction(ConfirmInnAction.Done)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initToolbar()
        // Callbacks are bound to viewLifecycleOwner, so they stop when the view is destroyed; the
        // third callback shows a snackbar with the default error title.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            {
                val errorNotice = Notice.createError(getString(SharedResources.error_code_default_title))
                showNoticeSnackbar(errorNotice).show()
            }
        )

        // If titleText is null, the check_russian_pass_title string is used; the INN is put into
        // the informer template with String.format, and false marks the data as having no mistake.
        // This is sent on every view creation, including when the view is recreated.
        viewModel.handleAction(
            ConfirmInnAction.ShowContent(
                titleText ?: resources.getString(IdentificationTitles.check_russian_pass_title),
                getString(IdentificationTitles.informer_message_inn).format(inn),
                personalDataList,
                false
            )
        )
    }
}
