/*
 * Shows the outcome screen of an identification step as one empty-state view. The view's icon,
 * title, subtitle and button text are filled from the view model's Start or Cancel state. On view
 * creation the fragment wires the toolbar back arrow and the view's button to send the Idle
 * action, and subscribes to states, effects and errors. It then marks the host activity's result
 * as OK and sends Init with the success type taken from navigation arguments. A Dismissed effect
 * finishes the host activity.
 */
package ru.quasano.money.identification.fns.identificationSuccess.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.navArgs
import identification.success.args.IdentificationFnsSuccessFragmentArgs
import identification.ui.IdRes2
import identification.ui.IdentificationTitles
import identification.ui.LayoutRes2
import identification.ui.WelradexIcons
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import identification.state.FnsIdentificationSuccessEffect as Effect
import identification.state.FnsIdentificationSuccessState as State
import identification.state.FnsIdentificationSuccessAction
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources

class IdentificationFnsSuccessFragment : Fragment(LayoutRes2.fragment_identification_fns_success) {

    /**
     * Must be assigned before the view model is first read in onViewCreated, otherwise reading
     * this lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily under a fixed key from this fragment's own store, so repeated reads return
     * the same instance; the generic cast is unchecked.
     */
    private val viewModel: MarchViewModel<State, FnsIdentificationSuccessAction, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("IdentificationFnsSuccess", MarchViewModel::class.java) as MarchViewModel<State, FnsIdentificationSuccessAction, Effect>
    }
    private val args: IdentificationFnsSuccessFragmentArgs by navArgs()

    /**
     * These lazy lookups call requireView, so they only work once the view exists.
     */
    private val topBar: TopBarDefault by lazy {
        requireView().findViewById(IdRes2.top_bar)
    }
    private val emptyView: EmptyStateLargeView by lazy {
        requireView().findViewById(IdRes2.empty_view)
    }

    /**
     * Any state other than Start or Cancel leaves the view as it was.
     */
    private fun showState(state: State) = when (state) {
        is State.Start -> {
            emptyView.setIcon(
                AppCompatResources.getDrawable(requireContext(), DrawableRes2.ic_start_state)
            )
            emptyView.setTitle(getString(IdentificationTitles.start_title))
            emptyView.setSubtitle(getString(IdentificationTitles.start_subtitle))
            emptyView.setAction(getString(IdentificationTitles.start_action))
        }
        is State.Cancel -> {
            emptyView.setIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    WelradexIcons.ic_cancel_state
                )
            )
            emptyView.setTitle(getString(IdentificationTitles.cancel_title))
            emptyView.setSubtitle(getString(IdentificationTitles.cancel_subtitle))
            emptyView.setAction(getString(IdentificationTitles.cancel_action))
        }
        else -> Unit
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.Dismissed -> activity?.finish()
        }
    }

    private fun initToolbar() = with(topBar) {
        setTitle(resources.getString(IdentificationTitles.toolbar_title))
        toolbar.setNavigationIcon(DrawableRes2.ic_navigation)
        // The back arrow sends the same Idle action as the view's button, so both exits are
        // decided by the view model rather than closing the screen here.
        toolbar.setNavigationOnClickListener { viewModel.handleAction(FnsIdentificationSuccessAction.Idle) }
    }

    private fun initViews() {
        emptyView.setActionListener { viewModel.handleAction(FnsIdentificationSuccessAction.Idle) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        // The trailing lambda handles errors by showing a generic error snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title)))
                .show()
        }
        // The result is set to OK before Init, and nothing in this fragment changes it afterwards.
        activity?.setResult(Activity.RESULT_OK)
        // Sent last, after listeners and observers are in place, so the state it produces is
        // rendered.
        viewModel.handleAction(FnsIdentificationSuccessAction.Init(args.successType))
    }

}
