/*
 * A fragment that shows a list block of top spending categories, driven by its own view model and
 * linked to a shared screen view model. Filter callbacks from SpendingFiltersListener become
 * FilterChanged actions for the block view model. Each state it emits sets the block's visibility
 * and list items. Item clicks, the header action and block failures are sent to the shared view
 * model. The three lateinit dependencies must be assigned before the lazy view models or the
 * Content state first need them.
 */
package ru.quasano.money.pfm.qualaVex.topSpending.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.binding2.HeadlineRecyclerBinding
import app.datetime.format.MoneyFormatter
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexRoute
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources
import app.qualavex.screen.SpendingFiltersListener
import app.spending.viewmodel.SpendingViewModelFactory
import topspending.TopSpendingAction
import topspending.TopSpendingEffect
import topspending.TopSpendingMapper
import topspending.TopSpendingState
import app.util3.SpacingItemDecoration
import topspendingadapter.TopSpendingBlockAdapter
import topspendingitems.TopSpendingItemEntities

internal class TopSpendingBlockFragment : Fragment(), SpendingFiltersListener {

    /**
     * Used only when a Content state is mapped into adapter items, so it must be set before that
     * state arrives.
     */
    lateinit var formatter: MoneyFormatter

    /**
     * Read when viewModel is first accessed in onViewCreated, so it must be set by then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var factory: SpendingViewModelFactory

    /**
     * Scoped to the parent fragment if there is one, otherwise to the activity, so every fragment
     * in that scope gets the same instance.
     */
    private val unitingViewModel: RuntimeViewModel<UiState, QualaVexAction, QualaVexRoute> by lazy {
        ViewModelProvider(parentFragment ?: requireActivity(), factory)[RuntimeViewModel::class.java] as
            RuntimeViewModel<UiState, QualaVexAction, QualaVexRoute>
    }

    private val viewModel: RuntimeViewModel<TopSpendingState, TopSpendingAction, TopSpendingEffect>
            by lazy {
                // Kept in this fragment's own store under a fixed key, so it outlives view
                // recreation but not the fragment.
                YooViewModelProvider(viewModelStore, viewModelFactory)
                    .get("top_spending_block", RuntimeViewModel::class.java) as
                    RuntimeViewModel<TopSpendingState, TopSpendingAction, TopSpendingEffect>
            }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: HeadlineRecyclerBinding? = null

    /**
     * One adapter per fragment instance, attached again to each new RecyclerView.
     */
    private val adapter by lazy {
        TopSpendingBlockAdapter(::sendItemClick)
    }

    /**
     * requireNotNull throws IllegalArgumentException if this is read outside the view's lifetime.
     */
    private val requireBinding get() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HeadlineRecyclerBinding.inflate(layoutInflater, container, false).run {
            // Assigned before returning the root so that requireBinding works in onViewCreated.
            binding = this
            requireBinding.root
        }

    override fun onDestroyView() {
        // The adapter is kept, but the views are released here.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires up the list and header action before the first state is shown.
        initViews()
        // Observes states, effects and failures of the block's view model
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            {
                // The failure argument is ignored, and a generic error title is shown instead.
                val message = getString(SharedResources.error_code_default_title)
                showSnackbarWithMessage(message).show()
            }
        )
    }

    /**
     * Reset and apply send the same action, so a reset is handled as just another filter set.
     */
    override fun onFiltersReset(filters: FennoLiaFilters) {
        viewModel.i(TopSpendingAction.FilterChanged(filters))
    }

    override fun applyFilters(filters: FennoLiaFilters) {
        viewModel.i(TopSpendingAction.FilterChanged(filters))
    }

    private fun sendItemClick(item: TopSpendingItemEntities.TopSpendingItem) {
        unitingViewModel.i(
            QualaVexAction.SelectCategoryDetails(
                categoryId = item.id,
                categoryName = item.name.toString(),
                categoryColor = item.iconUrl
            )
        )
    }

    private fun showEffect(effect: TopSpendingEffect) {
        when (effect) {
            is TopSpendingEffect.TopSpendingEffectAction -> {
                // Block failures are not shown here; the shared view model receives them.
                unitingViewModel.i(QualaVexAction.HandleBlockError(effect.failure))
            }
        }
    }

    private fun showState(state: TopSpendingState) {
        when (state) {
            is TopSpendingState.Hidden -> {
                // Hides the whole block root, not just the list.
                view?.isVisible = false
            }
            is TopSpendingState.Empty -> {
                view?.isVisible = true
                requireBinding.headlineAction.actionView.isVisible = false
                // The Empty state shows placeholder items and hides the header action.
                adapter.submitList(TopSpendingMapper.emptyItems())
            }
            is TopSpendingState.Content -> {
                view?.isVisible = true
                // A Content state with zero categories hides the action; with three categories it
                // shows it.
                requireBinding.headlineAction.actionView.isVisible = state.topSpending.topSpendingCategories.isNotEmpty()
                adapter.submitList(
                    TopSpendingMapper.toAdapterItems(
                        state,
                        requireContext(),
                        formatter
                    )
                )
            }
        }
    }

    private fun initViews() {
        requireBinding.recyclerView.run {
            val spacing = resources.getDimensionPixelSize(e.I)
            val spacingItemDecoration = SpacingItemDecoration(requireContext(), spacing)
            // Each view creation builds a new RecyclerView, so decorations do not stack.
            addItemDecoration(spacingItemDecoration)
            // The qualified this is needed because a plain adapter inside run would refer to the
            // RecyclerView's own property.
            adapter = this@TopSpendingBlockFragment.adapter
        }
        // The header action sends Retry to the shared view model, not to the block's own one.
        requireBinding.headlineAction.actionView.setOnClickListener {
            unitingViewModel.i(
                QualaVexAction.Retry
            )
        }
    }
}
