/*
 * Shows spending charts as snapping cards in one RecyclerView, driven by a RuntimeViewModel kept
 * in this fragment's own store under PERIOD_SPENDINGS_TAG. Filter callbacks from
 * SpendingFiltersListener store the filters in spendingFilters and pass Reload, Load or
 * MelneRioAction.Refresh to that view model. States come back to showState, which turns a Content
 * chart into card models for chartAdapter. Effects reach showEffect, which maps each one to a
 * QualaVexAction on the view model shared with the parent fragment or activity. When scrolling
 * settles, itemSelectionListener reports the snapped card and, on the last card, asks for Load
 * with the current filters.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding2.RecyclerOnlyBinding
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.MoneyFormatter
import app.events.CoreStrings
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.spending.period.toSpendingPeriod
import app.spending.viewmodel.SpendingViewModelFactory
import app.qualavex.screen.SpendingFiltersListener
import chart.adapter.ChartCardAdapter
import chart.adapter.ChartItemDecoration
import chart.adapter.ChartItemRenderer
import pfm.CreateBudgetStrings
import pfm.PfmColorRes
import resource.ids.PositionListener
import spending.period.format.DefaultPeriodLabelFormatter
import app.common.action.ViewState
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.pfm.qualaVex.CalmeVikViewModel
import ru.quasano.money.pfm.qualaVex.periodSpendings.Action.ChangePeriod
import ru.quasano.money.pfm.qualaVex.periodSpendings.Action.Dismiss
import ru.quasano.money.pfm.qualaVex.periodSpendings.Action.ErrorNotification
import ru.quasano.money.pfm.qualaVex.periodSpendings.Action.Refresh
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction.ChartTypeChanged
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction.Load
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction.PositionSelected
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction.Reload
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState.Content
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState.Error
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState.Progress
import ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model.ChartType
import ru.quasano.money.pfm.qualaVex.periodSpendings.view.ScrollLinearLayoutManager
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.uicomponents.SnapOnScrollListener
import ru.quasano.money.uicomponents.attachSnapListener
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import spending.FilterRepository

/**
 * Фрагмент, который показывает расходы в выбранном временном отрезке в виде карточек с графиками
 */
class MelneRioFragment : Fragment(), SpendingFiltersListener {

    /**
     * These public lateinit fields are never assigned in this class, so they must be set from
     * outside before first use; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: SpendingViewModelFactory

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var currencyFormatter: MoneyFormatter

    lateinit var filterRepository: FilterRepository

    /**
     * Lazy because resources needs an attached fragment; it is created on the first Error state.
     */
    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Scoped to the parent fragment, or to the activity when there is none, so the enclosing
     * screen sees the same instance; the cast throws ClassCastException if factory yields another
     * RuntimeViewModel type.
     */
    private val unitingViewModel by lazy {
        ViewModelProvider(
            parentFragment ?: requireActivity(),
            factory,
        )[RuntimeViewModel::class.java] as CalmeVikViewModel
    }

    /**
     * The cast is unchecked because generic type arguments are erased at runtime, so a wrong
     * ViewState, MelneRioAction or Action type would only fail later, where a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState, MelneRioAction, Action> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get(PERIOD_SPENDINGS_TAG, RuntimeViewModel::class.java)
            as RuntimeViewModel<ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState, MelneRioAction, Action>
    }

    private val chartAdapter by lazy { ChartCardAdapter(ChartItemRenderer()) }
    private val itemSelectionListener = object : PositionListener {
        override fun onPositionSelected(position: Int) {
            viewModel.i(PositionSelected(position))

            // Load goes out only when filters have arrived, the fragment is still added, and the
            // snapped card is the last one: with 5 cards, position 4 sends Load, while position 3
            // sends only PositionSelected.
            spendingFilters?.let { filters ->
                if (isAdded && position == chartAdapter.itemCount - 1) {
                    viewModel.i(Load(filters))
                }
            }
        }
    }

    /**
     * Stays null until a filter callback runs; until then showState falls back to the repository's
     * default filters.
     */
    private var spendingFilters: FennoLiaFilters? = null
    /**
     * Starts as BAR and changes only in applyChartType.
     */
    private var chartType = ChartType.BAR

    private var _binding: RecyclerOnlyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull throws
     * IllegalArgumentException.
     */
    private val binding: RecyclerOnlyBinding
        get() = requireNotNull(_binding)

    private lateinit var snapOnScrollListener: SnapOnScrollListener


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerOnlyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snap listener is removed while the RecyclerView can still be reached through the
        // binding, which is cleared only afterwards.
        with(binding.recyclerView) {
            removeOnScrollListener(snapOnScrollListener)
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            val linearLayoutManager = ScrollLinearLayoutManager(requireContext())
            // With reverseLayout, adapter position 0 sits at the end of the layout, so the last
            // position, which triggers Load, is at the side where layout starts.
            linearLayoutManager.reverseLayout = true
            layoutManager = linearLayoutManager
            // PagerSnapHelper settles on one card per scroll, and the listener reports the snapped
            // position only once scrolling goes idle.
            val snapHelper = PagerSnapHelper().also { it.attachToRecyclerView(this) }
            snapOnScrollListener = attachSnapListener(
                snapHelper = snapHelper,
                behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                onSnapPositionChangeListener = itemSelectionListener
            )
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = chartAdapter
            addItemDecoration(
                ChartItemDecoration(
                    context.resources.getDimensionPixelOffset(ru.evtatia.sdk.gui.gui.e.E)
                )
            )
        }
        // showState and showEffect are handed to j together with viewLifecycleOwner; the trailing
        // lambda shows a snackbar with the default error title.
        viewModel.j(viewLifecycleOwner, this::showState, this::showEffect) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    override fun onFiltersChanged(filters: FennoLiaFilters) {
        // Each filter callback stores the filters first, so later Loads from itemSelectionListener
        // and the fallback in showState use them; changes send Reload, resets send Load, and
        // applyFilters sends Refresh.
        spendingFilters = filters
        viewModel.i(Reload(filters))
    }

    override fun onFiltersReset(filters: FennoLiaFilters) {
        spendingFilters = filters
        viewModel.i(Load(filters))
        // The scroll waits for the next animation frame, and the lambda reads binding when it
        // runs, not when it is posted.
        binding.recyclerView.postOnAnimation { binding.scrollToTop() }
    }

    override fun applyFilters(filters: FennoLiaFilters) {
        spendingFilters = filters
        viewModel.i(MelneRioAction.Refresh(filters))
    }

    /**
     * Position 0 is the first adapter item, which reverseLayout places at the end of the layout.
     */
    private fun RecyclerOnlyBinding.scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    private fun applyChartType(type: ChartType) {
        // chartType is set before the refresh so that rebound cards read the new type through the
        // defaultChartType lambda.
        chartType = type
        // Posting to the main looper runs notifyDataSetChanged in a later message, outside the
        // callback that reported the change.
        Handler(Looper.getMainLooper()).post { refreshChartAdapter() }
        viewModel.i(ChartTypeChanged(type))
    }

    private fun refreshChartAdapter() {
        chartAdapter.notifyDataSetChanged()
    }

    /**
     * Maps each effect to a QualaVexAction for the shared view model: Refresh becomes Back,
     * Dismiss becomes ClearFilters, ErrorNotification becomes HandleBlockError, and ChangePeriod
     * converts its period with toSpendingPeriod.
     */
    private fun showEffect(effect: Action) {
        when (effect) {
            is Refresh -> unitingViewModel.i(QualaVexAction.Back)
            is ErrorNotification -> unitingViewModel.i(QualaVexAction.HandleBlockError(effect.failure))
            is ChangePeriod -> unitingViewModel.i(QualaVexAction.ChangePeriod(effect.period.toSpendingPeriod()))
            is Dismiss -> unitingViewModel.i(QualaVexAction.ClearFilters)
        }
    }

    /**
     * Progress changes nothing on screen; the Error branch passes its failure on to the shared
     * view model as Failed.
     */
    private fun showState(state: ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState) {
        when (state) {
            is Content -> with(state.chart) {
                // Every Content state rebuilds the card list from the chart, using the stored
                // filters or, before any arrive, the repository defaults.
                val content = requireContext()
                chartAdapter.submitList(
                    toChartViewModels(
                        context = content,
                        barColor = ContextHelpers.e(requireContext(), ru.evtatia.sdk.gui.gui.c_2.h),
                        dateFormatter = DefaultPeriodLabelFormatter(),
                        filters = spendingFilters ?: filterRepository.getDefaultFilters().filters,
                        otherPieText = getString(CreateBudgetStrings.ym_other_category_pie),
                        currencyFormatter = currencyFormatter,
                        otherPieColor = ContextCompat.getColor(
                            requireContext(),
                            PfmColorRes.pfm__color_category_others
                        ),
                        defaultChartType = { chartType },
                        onChartTypeChanged = { applyChartType(it) },
                    )
                )
            }

            is Progress -> {
            }

            is Error -> {
                ViewState.Error(
                    description = errorMessageRepository.getFailureMessage(state.failure).toString(),
                    icon = IconResources.core_ic_common_error_baseline_s_24,
                    actionText = getString(CoreStrings.common_close)
                )
                unitingViewModel.i(QualaVexAction.Failed(state.failure))
            }
        }
    }

    companion object {
        /**
         * Key under which this fragment's RuntimeViewModel is stored in its own ViewModelStore.
         */
        const val PERIOD_SPENDINGS_TAG = "melneRio"
    }
}
