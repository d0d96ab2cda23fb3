package ru.quasano.money.topUpWidget.coordinator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.topup.injectors.CoordinatorDependencies
import io.you.money.R
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType
import ru.quasano.money.topUpWidget.addFunds.presentation.AddFundsFragment
import ru.quasano.money.topUpWidget.options.domain.OptionsColor
import ru.quasano.money.topUpWidget.options.presentation.OptionsFragment
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

/**
 * Виджет пополнения на главном экране: по загруженному эксперименту показывает нужный вариант
 * виджета или скрывается.
 */
class TopUpWidgetCoordinatorFragment : Fragment() {

    /**
     * Set by the injector before the view is created.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)["TopUpWidgetCoordinatorViewModel", RuntimeViewModel::class.java]
            as RuntimeViewModel<PriroFenState, ExperimentLoadState, CoordinatorDependencies>
    }

    /**
     * The variant now shown, so a repeated content state does not replace the widget again.
     */
    private var shownExperiment: PriroFenExperimentType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply {
            id = R.id.top_up_widget_container
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownExperiment = null
        viewModel.observe(viewLifecycleOwner, ::showState, {}, { hideWidget() })
    }

    /**
     * Loads the experiment again; the widget follows the new result.
     */
    fun onRetry() {
        viewModel.handleAction(ExperimentLoadState.Loading)
    }

    private fun showState(state: PriroFenState) {
        when (state) {
            is PriroFenState.Hidden, is PriroFenState.Progress -> hideWidget()
            is PriroFenState.Content -> showWidget(state.experiment)
        }
    }

    private fun showWidget(experiment: PriroFenExperimentType) {
        val widget = when (experiment) {
            PriroFenExperimentType.ADD_FUNDS_WIDGET_ADD_FUNDS -> AddFundsFragment.newInstance()
            PriroFenExperimentType.ADD_FUNDS_WIDGET_OPTIONS -> OptionsFragment.newInstance(OptionsColor.DEFAULT)
            PriroFenExperimentType.ADD_FUNDS_WIDGET_WHITE_OPTIONS -> OptionsFragment.newInstance(OptionsColor.WHITE)
            // The empty and curtain variants show nothing here; the curtain opens from the wallet
            // screen's own top-up flow.
            PriroFenExperimentType.ADD_FUNDS_WIDGET_EMPTY,
            PriroFenExperimentType.ADD_FUNDS_WIDGET_CURTAIN -> null
        }
        if (widget == null) {
            hideWidget()
            return
        }
        requireView().visibility = View.VISIBLE
        // A repeated state of the same variant keeps the widget already shown.
        if (experiment != shownExperiment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.top_up_widget_container, widget)
                .commitAllowingStateLoss()
            shownExperiment = experiment
        }
    }

    private fun hideWidget() {
        view?.visibility = View.GONE
    }
}
