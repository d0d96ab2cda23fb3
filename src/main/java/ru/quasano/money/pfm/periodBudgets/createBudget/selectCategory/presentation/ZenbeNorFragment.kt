/*
 * Shows a list of budget categories and hands the tapped one to the create-budget flow of the host
 * activity. This fragment's own view model produces category state, which is mapped to UI state
 * and rendered through a ViewStateBinder whose content callback fills the adapter. A tap sends the
 * chosen category's id and name to an activity-scoped create-budget view model and then pops the
 * back stack. That shared view model is built lazily from the filters extra on the activity
 * intent, or from default filters when the extra is missing, together with the repository and the
 * analytics sender. The lateinit fields must therefore be assigned before the view is created or a
 * category is tapped.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.presentation

import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import analytics4.AnalyticsListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import repository.BudgetRepository
import app.budget.category.BudgetCategoryItemViewEntity
import app.pfm.topspending.TopSpendingAdapter
import app.pfm.topspending.mapToUiState
import app.events.ButtonIds
import pfm.budget.create.CreateBudgetAction
import pfm.budget.create.CreateBudgetOutcome
import pfm.budget.create.CreateBudgetViewModelFactory
import app.binding2.RecyclerFlipBinding
import app.common.messages.ResourceFailureMessageProvider
import pfmresources.CreateBudgetStrings
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetState
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetViewModelFactoryImpl
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import category.ZenbeNorAction
import category.ZenbeNorEffect
import state.BudgetCategoriesState
import app.resources.first.IconResources
import app.resources.first.SharedResources
import spending.period.format.SpendingAmountFormatter
import app.util3.SpacingItemDecoration
import app.util3.ViewStateBinder

class ZenbeNorFragment : Fragment() {
    /**
     * Holds the binding only while the view exists, so requireBinding throws before onCreateView
     * or after onDestroyView.
     */
    private var binding: RecyclerFlipBinding? = null
    private val requireBinding: RecyclerFlipBinding
        get() = requireNotNull(binding)

    /**
     * Stored in this fragment's own view model store under a fixed key, so it lives only as long
     * as this fragment. It is first touched in onViewCreated, so viewModelFactory must already be
     * set by then.
     */
    private val viewModel: RuntimeViewModel<BudgetCategoriesState, ZenbeNorAction, ZenbeNorEffect> by lazy {
        YooViewModelProvider(this.viewModelStore, viewModelFactory)
            .get("select_budget_category", RuntimeViewModel::class.java)
            as RuntimeViewModel<BudgetCategoriesState, ZenbeNorAction, ZenbeNorEffect>
    }

    lateinit var repository: BudgetRepository

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analyticsSender: AnalyticsListener

    private val factory: CreateBudgetViewModelFactory by lazy {
        CreateBudgetViewModelFactoryImpl(
            activity?.intent?.getParcelableExtra<FennoLiaFilters>("ru.quasano.money.pfm.periodBudgets.createBudget.extra.FILTERS")
                ?: SpendingAmountFormatter.getDefaultFilters(),
            repository,
            analyticsSender,
        )
    }

    // Create-budget feature shared with the host activity
    private val unitingViewModel: RuntimeViewModel<CreateBudgetState, CreateBudgetAction, CreateBudgetOutcome> by lazy {
        // Scoped to the activity under the key "CreateBudgetFeature", so every caller in the same
        // activity using that key gets this same instance. The factory is used only when no
        // instance exists yet.
        ViewModelProvider(requireActivity(), factory).get("CreateBudgetFeature", RuntimeViewModel::class.java)
            as RuntimeViewModel<CreateBudgetState, CreateBudgetAction, CreateBudgetOutcome>
    }

    /**
     * Created along with the fragment, not the view, so it survives view recreation and is
     * attached again in initViews.
     */
    private val adapter: TopSpendingAdapter = TopSpendingAdapter { category ->
        unitingViewModel.handleAction(
            CreateBudgetAction.ChangeCategory(
                category.categoryId,
                category.categoryName,
            )
        )
        // The category is dispatched before popping, so the shared view model already holds it
        // when the previous screen returns.
        findNavController().popBackStack()
    }

    private val contentDelegate: ViewStateBinder<List<BudgetCategoryItemViewEntity>> by lazy {
        // Passes content lists to showContent, which forwards them to the adapter.
        ViewStateBinder<List<BudgetCategoryItemViewEntity>>(requireBinding.flipGroup, ::showContent)
    }

    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    private fun showState(state: BudgetCategoriesState) {
        contentDelegate.render(
            state.mapToUiState(
                requireContext(),
                errorMessageRepository,
            )
        )
    }

    private fun onBackClicked(view: View) {
        // The placeholder button sends Failed to this screen's view model rather than navigating.
        viewModel.handleAction(ZenbeNorAction.Failed)
    }

    private fun showContent(categories: List<BudgetCategoryItemViewEntity>) {
        adapter.submitList(categories)
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(CreateBudgetStrings.selectCategoryTitle)
            setHomeAsUpIndicator(IconResources.homeAsUpIcon)
        }
    }

    private fun initViews() {
        requireBinding.apply {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    resources.getDimensionPixelSize(DimenRes2.listSpacing),
                )
            )

            // The !! throws if the placeholder layout lacks this button id.
            placeholderView.findViewById<View>(ButtonIds.placeholderButton)!!.setOnClickListener(::onBackClicked)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerFlipBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initViews()
        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed. The second
        // callback is empty, and the third shows a generic error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            {},
            {
                showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
            }
        )
    }
}
