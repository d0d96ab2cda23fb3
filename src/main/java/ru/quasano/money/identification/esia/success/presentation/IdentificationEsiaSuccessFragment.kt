package ru.quasano.money.identification.esia.success.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import identification.R
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import state.EsiaSuccessEffect as Effect
import state.IdentificationEsiaSuccessState as State
import state.IdentificationEsiaSuccessAction as Action
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources

/**
 * Last screen of the ESIA flow: the personal data screen navigates here once the details were
 * accepted. It tells the user the account is identified and closes the flow.
 */
class IdentificationEsiaSuccessFragment : Fragment(R.layout.fragment_identification_esia_success) {

    /**
     * Must be assigned before the view model is first read; the lazy lookup in onViewCreated
     * throws if it is still unset.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("IdentificationEsiaSuccess", MarchViewModel::class.java) as MarchViewModel<State, Action, Effect>
    }

    private val topBar: TopBarDefault by lazy {
        requireView().findViewById(R.id.top_bar)
    }
    private val emptyView: EmptyStateLargeView by lazy {
        requireView().findViewById(R.id.empty_view)
    }

    private fun showState(state: State) = when (state) {
        is State.Ready -> {
            emptyView.setIcon(
                AppCompatResources.getDrawable(requireContext(), DrawableRes2.ic_start_state)
            )
            emptyView.setTitle(getString(R.string.esia_success_title))
            emptyView.setSubtitle(getString(R.string.esia_success_subtitle))
            emptyView.setAction(getString(R.string.esia_success_action))
        }
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.Cancel -> activity?.finish()
        }
    }

    private fun initToolbar() = with(topBar) {
        setTitle(resources.getString(R.string.identification_esia_services_toolbar_title))
        toolbar.setNavigationIcon(DrawableRes2.ic_navigation)
        // Back navigation and the empty view action both send Loading; the view model answers
        // with Cancel, which closes the flow.
        toolbar.setNavigationOnClickListener { viewModel.handleAction(Action.Loading) }
    }

    private fun initViews() {
        emptyView.setActionListener { viewModel.handleAction(Action.Loading) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title)))
                .show()
        }
        // The identification is done once this screen shows, so the calling activity sees
        // success however the user leaves it.
        activity?.setResult(Activity.RESULT_OK)
    }
}
