/*
 * Shows a block of budget cards in a horizontally snapping list and drives it from a feature view
 * model of FennoLiaState values. Each state is turned into a ViewState with toViewState and
 * rendered as content, loading placeholders or an error panel. Card clicks, the header's
 * management dialog and error effects become QualaVexAction values sent to a uniting view model
 * owned by the parent fragment or the activity. Filter callbacks send a Refresh with the given
 * filters to the feature view model. The injected factory, viewModelFactory and formatter must be
 * assigned before the first view-model access or state render.
 */
package ru.quasano.money.pfm.qualaVex.budget.view

import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import budgetlist.BudgetItemCallback
import app.util3.SpacingItemDecoration
import app.binding2.PfmBudgetBlockBinding
import app.events.ButtonIds
import app.spending.viewmodel.SpendingViewModelFactory
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.MoneyFormatter
import pfmstrings.CreateBudgetStrings
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import fennolia.state.FennoLiaAction
import fennolia.state.FennoLiaNotification
import fennolia.state.FennoLiaState
import fennolia.state.isReloadable
import fennolia.state.placeholderItems
import fennolia.state.toViewState
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexRoute
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.widget.BudgetInformerViewModel
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources
import app.qualavex.screen.SpendingFiltersListener
import app.common.action.ViewState

internal class BudgetFragment : Fragment(), YmBottomSheetDialog.BottomSheetListener, SpendingFiltersListener {

    /**
     * Backing reference to the inflated layout. It is set in onCreateView and cleared in
     * onDestroyView, so the fragment keeps no views once its view is gone.
     */
    private var _binding: PfmBudgetBlockBinding? = null
    /**
     * Throws IllegalStateException if read outside the span from onCreateView to onDestroyView,
     * for example from a callback that arrives after the view is destroyed.
     */
    val binding: PfmBudgetBlockBinding get() = requireNotNull(_binding)

    // Stored in this fragment's own view model store under the feature key
    private val viewModel: RuntimeViewModel<FennoLiaState, FennoLiaAction, FennoLiaNotification>
            by lazy {
                // Built lazily on first access, from onViewCreated or a filter callback, so
                // viewModelFactory must already be injected. The cast to the generic type is
                // unchecked because of type erasure.
                YooViewModelProvider(
                    viewModelStore,
                    viewModelFactory
                ).get(FEATURE_NAME, RuntimeViewModel::class.java) as RuntimeViewModel<FennoLiaState, FennoLiaAction, FennoLiaNotification>
            }

    /**
     * Card clicks are routed to openBudgetDetails, and BudgetItemCallback supplies the diffing
     * used by every submitList call.
     */
    private val budgetAdapter: BudgetAdapter by lazy {
        BudgetAdapter(
            diffCallback = BudgetItemCallback(),
            onItemClick = ::openBudgetDetails,
        )
    }

    /**
     * Must be injected before unitingViewModel is first read, which happens on a card click, a
     * dialog menu choice or an error effect.
     */
    lateinit var factory: SpendingViewModelFactory

    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the parent fragment, or with the activity when there is no parent
    private val unitingViewModel: RuntimeViewModel<UiState, QualaVexAction, QualaVexRoute> by lazy {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // lazy value is first read.
        val owner: ViewModelStoreOwner = parentFragment ?: requireActivity()
        ViewModelProvider(owner, factory)
            .get(RuntimeViewModel::class.java) as RuntimeViewModel<UiState, QualaVexAction, QualaVexRoute>
    }

    /**
     * Passed to toViewState on every render in showState, so it must be set before the first state
     * arrives.
     */
    lateinit var formatter: MoneyFormatter

    /**
     * Lazy because resources is only usable once the fragment is attached.
     */
    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(
            resources = resources
        )
    }

    /**
     * Builds a MyBudgetItem from the card's id, its title converted to a String, and its spending,
     * then asks the uniting view model to edit that budget.
     */
    private fun openBudgetDetails(item: BudgetInformerViewModel) {
        unitingViewModel.i(
            QualaVexAction.EditBudget(budget = MyBudgetItem(item.id, item.title.toString(), item.spending))
        )
    }

    /**
     * Handles the dialog's add choice by sending Dismiss to the uniting view model.
     */
    private fun sendAddBudget() {
        unitingViewModel.i(QualaVexAction.Dismiss)
    }

    /**
     * Handles the dialog's all-budgets choice by sending Reset to the uniting view model.
     */
    private fun sendShowAllBudgets() {
        unitingViewModel.i(QualaVexAction.Reset)
    }

    /**
     * The two menu ids are the companion constants that itemClick compares against, so these ids
     * and itemClick must change together.
     */
    private fun showBudgetsActionDialog() {
        val content = YmBottomSheetDialog.Content(
            listOf(
                YmBottomSheetDialog.ContentItem.Headline(
                    title = getString(CreateBudgetStrings.pfm_budget_manage_dialog_title)
                ),
                YmBottomSheetDialog.ContentItem.MenuItem(
                    id = FEATURE_NAME_ADD,
                    title = getString(CreateBudgetStrings.pfm_budget_manage_dialog_add_item)
                ),
                YmBottomSheetDialog.ContentItem.MenuItem(
                    id = FEATURE_NAME_ALL,
                    title = getString(CreateBudgetStrings.pfm_budget_manage_dialog_all_item)
                )
            )
        )
        withChildFragmentManager {
            YmBottomSheetDialog.create(it, content).show(it)
        }
    }

    /**
     * Only ErrorNotification is acted on. Its failure is passed up as HandleBlockError, and any
     * other notification is ignored.
     */
    private fun showEffect(effect: FennoLiaNotification) {
        if (effect is FennoLiaNotification.ErrorNotification) {
            unitingViewModel.i(QualaVexAction.HandleBlockError(effect.failure))
        }
    }

    private fun renderError(state: ViewState.Error, filters: FennoLiaFilters?) {
        // Turns the optional icon resource into a drawable. A null resource leaves icon null,
        // which sends the image button down the else branch below.
        val icon = state.icon?.let { AppCompatResources.getDrawable(requireContext(), it) }
        with(binding.errorContainer) {
            // Each view lookup is null-safe, so a layout without one of these ids simply skips
            // that part.
            findViewById<AppCompatImageButton>(ButtonIds.error_icon)?.apply {
                if (icon != null) {
                    setImageDrawable(icon)
                } else {
                    g()
                }
            }
            findViewById<TextBodyView>(ButtonIds.error_description)?.apply {
                state.description?.let {
                    text = it
                    p()
                } ?: g()
            }
            findViewById<SecondaryButtonView>(ButtonIds.error_action)?.apply {
                state.actionText?.let {
                    text = it
                    p()
                } ?: g()
                if (filters != null) {
                    // Retrying sends Refresh with the same filters that the failed state carried.
                    setOnClickListener { viewModel.i(FennoLiaAction.Refresh(filters)) }
                }
            }
        }
    }

    /**
     * Both filter callbacks send the same Refresh, so a reset and an apply reload the block in the
     * same way.
     */
    override fun onFiltersReset(filters: FennoLiaFilters) {
        viewModel.i(FennoLiaAction.Refresh(filters))
    }

    override fun applyFilters(filters: FennoLiaFilters) {
        viewModel.i(FennoLiaAction.Refresh(filters))
    }

    private fun showState(state: FennoLiaState) {
        // The header action text is set only for reloadable states. Otherwise null is passed.
        binding.budgetHeader.setAction(if (state.isReloadable) getString(CreateBudgetStrings.pfm_budget_header_action) else null)
        budgetAdapter.setShowValues(state.isReloadable)
        val context = requireContext()
        val viewState = state.toViewState(context, formatter, errorMessageRepository)
        if (viewState is ViewState.Content) {
            binding.apply {
                errorContainer.g()
                // For a reloadable state with zero items, the header receives true and the list
                // receives false.
                budgetHeader.o(state.isReloadable || viewState.content.isNotEmpty())
                budgetList.o(viewState.content.isNotEmpty())
                // Submitting the list and scrolling to the first card are queued with post, so
                // they run after this render pass.
                budgetList.post {
                    budgetAdapter.submitList(viewState.content)
                    budgetList.scrollToPosition(0)
                }
            }
        } else if (viewState is ViewState.Loading) {
            binding.errorContainer.g()
            binding.budgetList.p()
            // Placeholders are sized from the current item count. For example, three cards on
            // screen give placeholderItems(3).
            budgetAdapter.submitList(placeholderItems(budgetAdapter.itemCount))
        } else if (viewState is ViewState.Error) {
            binding.budgetList.g()
            binding.errorContainer.p()
            // In the error case this clears the header action, overriding what was set at the top
            // of showState.
            binding.budgetHeader.setAction(null)
            binding.budgetHeader.o(true)
            // Only a FennoLiaState.Error carries filters; for any other state the retry button gets
            // no new click listener.
            renderError(viewState, (state as? FennoLiaState.Error)?.filters)
        }
    }

    override fun handleDialogClose() {
        super.handleDialogClose()
    }

    /**
     * The id is compared by equality with the string ids used in showBudgetsActionDialog. Any
     * other id is ignored.
     */
    override fun itemClick(itemId: Any) {
        if (itemId == FEATURE_NAME_ADD) {
            sendAddBudget()
        } else if (itemId == FEATURE_NAME_ALL) {
            sendShowAllBudgets()
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PfmBudgetBlockBinding.inflate(layoutInflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.budgetList.also {
            // The snap helper makes the list settle on a single card after each fling.
            PagerSnapHelper().also { helper -> helper.attachToRecyclerView(it) }
            it.adapter = budgetAdapter
            // The spacing is a pixel offset read from a dimension resource.
            it.addItemDecoration(SpacingItemDecoration(it.context, it.context.resources.getDimensionPixelOffset(e.E)))
        }
        binding.budgetHeader.setActionListener(object : HeadlinePrimaryActionView.ActionListener {
            override fun onActionClick() {
                showBudgetsActionDialog()
            }
        })
        // The list and header are wired before subscribing, so the first state can be submitted
        // straight away. The trailing lambda ignores its argument and shows a default error
        // snackbar.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) { _ ->
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    companion object {
        /**
         * Key under which viewModel is stored in this fragment's view model store.
         */
        const val FEATURE_NAME = "budget"
        /**
         * Dialog menu id that itemClick maps to sendAddBudget.
         */
        private const val FEATURE_NAME_ADD = "add_budget"
        private const val FEATURE_NAME_ALL = "all_budgets"
    }
}
