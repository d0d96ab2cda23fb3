/*
 * Shows one category's operations as a paged, swipeable list driven by a MarchViewModel. User
 * actions become CategoryDetails actions sent through handleAction, and the ViewState values and
 * Effects it emits are rendered by showState and showEffect. Filters from the host activity's
 * intent feed every Load, Reload and LoadNextPage action. The operation chosen for the
 * bottom-sheet actions is kept in a SelectedOperationArgs, which survives recreation through the
 * saved-instance bundle. An OK result from the change-category or edit-budget screen triggers a
 * reload and sets the host activity's result to OK.
 */
package ru.quasano.money.pfm.categoryDetails.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import repository.BudgetRepository
import com.google.android.material.snackbar.Snackbar
import app.datetime.format.MoneyFormatter
import app.binding2.RefreshListBinding
import app.util3.SpacingItemDecoration
import app.events.ButtonIds
import app.spending.period.toOperationShortEntity
import app.common.messages.ResourceFailureMessageProvider
import model.categoryDetails.defaultFilters
import operations.OperationDetailsNavigator
import operations.OperationIconProvider
import spending.period.format.DefaultPeriodLabelFormatter
import spending.period.format.PeriodLabelFormatter
import categorydetails.CategoryDetails
import categorydetails.Effect
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.swipe.SwipeConfig
import ru.quasano.money.core.swipe.SwipeTouchListener
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.view.EndlessRecyclerView
import ru.quasano.money.pfm.categoryDetails.ViewState
import ru.quasano.money.pfm.categoryDetails.buildActionsContent
import ru.quasano.money.pfm.categoryDetails.createShimmerItems
import ru.quasano.money.pfm.categoryDetails.isSingleCategory
import ru.quasano.money.pfm.categoryDetails.toErrorViewData
import ru.quasano.money.pfm.categoryDetails.toViewEntities
import ru.quasano.money.pfm.categoryDetails.changeCategory.presentation.ChangeOperationCategoryActivity
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import ru.quasano.money.pfm.categoryDetails.view.adapter.CategoryDetailsAdapter
import ru.quasano.money.pfm.periodBudgets.editBudget.presentation.EditBudgetActivity
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.isCurrent
import ru.quasano.money.pfm.widget.BudgetInformerViewModel
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.lorvolix.SelectedOperationArgs
import app.resources.first.SharedResources
import strings.CreateBudgetStrings
import pfm.spending.viewentities.CategoryDetailsViewEntity
import pfm.spending.viewentities.OperationListItem

/**
 * Acts as the pager for the endless list and as listener for the operation-actions bottom sheet.
 * The lateinit dependencies must be assigned before onViewCreated, because the view model lazy and
 * content rendering read them there.
 */
class CategoryDetailsFragment : Fragment(), EndlessRecyclerView.Pager, YmBottomSheetDialog.BottomSheetListener {

    private var _binding: RefreshListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Assigned by restoreState during onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: SelectedOperationArgs

    /**
     * Read once, lazily, from the hosting activity's intent rather than from fragment arguments;
     * the type check also turns a missing extra (null) into defaultFilters.
     */
    private val filters: CategoryDetailsFilters by lazy {
        val arguments = activity?.intent?.getParcelableExtra<CategoryDetailsFilters>(CATEGORY_DETAILS_FILTERS)
        if (arguments is CategoryDetailsFilters) arguments else defaultFilters
    }

    private var snackbar: Snackbar? = null
    /**
     * Starts false and becomes true only when rendered content reports another page, so the pager
     * asks for no pages before the first load.
     */
    private var hasNextPage = false
    /**
     * Text of the last error snackbar, compared in showEffect to suppress repeats.
     */
    private var lastMessage: String = ""

    lateinit var currencyFormatter: MoneyFormatter
    lateinit var budgetRepository: BudgetRepository
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val periodLabelFormatter: PeriodLabelFormatter = DefaultPeriodLabelFormatter()

    lateinit var operationHelper: OperationIconProvider
    lateinit var operationDetailsHelper: OperationDetailsNavigator

    /**
     * Lazy because resources is only available once the fragment is attached.
     */
    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }

    /**
     * isBudgetEditable is evaluated once, when the adapter is first built, from whether the
     * filtered period is the current one.
     */
    private val categoryDetailsAdapter by lazy {
        CategoryDetailsAdapter(
            onItemClick = { item -> openOperationDetails(item) },
            onMoreActionClick = { item -> onItemActionsRequested(item) },
            isBudgetEditable = filters.fennoLiaFilters.period.isCurrent(),
            onBudgetItemClick = { budget -> openEditBudget(budget) }
        )
    }
    /**
     * Lazy because requireContext needs an attached fragment; the predicate lets only the two
     * operation view holder types be swiped, so every other row stays fixed.
     */
    private val swipeItemHelper by lazy {
        val config = requireContext().resources.let { res ->
            SwipeConfig.create(
                res.getInteger(android.R.integer.config_shortAnimTime),
                res.getDimensionPixelSize(DimenRes2.item_spacing),
                1
            )
        }
        SwipeTouchListener(requireContext(), config) { holder ->
            holder is CategoryDetailsAdapter.OperationBrandViewHolder || holder is CategoryDetailsAdapter.OperationObjectViewHolder
        }
    }
    /**
     * Registered as a property initializer, so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires; any non-OK result is ignored.
     */
    private val changeCategoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) handleEditCategoryResult(result.data)
    }

    /**
     * On OK it shows the refresh spinner, reloads, shows the returned message only if the extra is
     * present, and passes OK on to the host activity.
     */
    private val editBudgetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.refresh.isRefreshing = true
            reload()
            result.data?.getStringExtra(SPENDING_ANALYTICS_EXTRA_EDIT_BUDGET_MESSAGE)?.let {
                val notice = Notice.createPlain(it)
                showNoticeSnackbar(notice).show()
            }
            requireActivity().setResult(Activity.RESULT_OK)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<ViewState, CategoryDetails, Effect> by lazy {
        // The fixed key makes every call on this viewModelStore return the same instance across
        // view recreation; the cast is unchecked because the factory decides the real generic
        // types.
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            "categoryDetails",
            MarchViewModel::class.java
        ) as MarchViewModel<ViewState, CategoryDetails, Effect>
    }

    override fun hasNextPage(): Boolean = hasNextPage

    override fun onLoadMore() {
        // Cleared before requesting so the pager cannot fire a second request for the same page
        // while this one is loading; renderContent sets it again.
        hasNextPage = false
        viewModel.handleAction(CategoryDetails.LoadNextPage(filters))
    }

    override fun handleDialogClose() {
        super<YmBottomSheetDialog.BottomSheetListener>.handleDialogClose()
    }

    override fun itemClick(itemId: Any) {
        // itemId must be the String name of an OperationActionType constant, since valueOf throws
        // for any other name. It acts only if an operation was saved into state by
        // onItemActionsRequested.
        when (OperationActionType.valueOf(itemId as String)) {
            OperationActionType.CHANGE_CATEGORY -> state.selectedOperation?.let { operation ->
                val intent = ChangeOperationCategoryActivity.FACTORY.createIntent(requireContext(), operation)
                changeCategoryLauncher.launch(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here, but the swipe helper is lazy per fragment, so it is
        // detached explicitly for the next view to reattach it.
        _binding = null
        swipeItemHelper.detachFrom()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the selected-operation bundle so a pending change-category action survives
        // recreation.
        outState.putBundle(KEY_STATE, state.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, since itemClick and saveOperationToState use state.
        restoreState(savedInstanceState)
        initToolbar()
        initViews()
        viewModel.observe(
            viewLifecycleOwner,
            {
                showState(it)
            },
            {
                showEffect(it)
            },
            {
                // The third callback shows a generic error title snackbar, independent of any
                // Effect.ShowError message.
                showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
            }
        )
        // Sent on every view creation, including after a configuration change, so content is
        // requested again each time.
        viewModel.handleAction(CategoryDetails.Load(filters))
    }

    private fun reload() {
        viewModel.handleAction(CategoryDetails.Reload(filters))
    }

    private fun handleEditCategoryResult(data: Intent?) {
        binding.refresh.isRefreshing = true
        reload()
        // With data present the message is pfm_category_changed formatted with the returned name,
        // for example "Food"; with no data it is the generic save-success text.
        val message = data?.let {
            val name = it.getStringExtra(EDIT_CATEGORY_EXTRA_CATEGORY_NAME)
            getString(CreateBudgetStrings.pfm_category_changed, name)
        } ?: getString(CreateBudgetStrings.pfm_save_changes_success)

        // If no state has been emitted yet, neither the result nor the message is delivered.
        viewModel.states.value?.let { currentState ->
            if (currentState.isSingleCategory()) {
                requireActivity().run {
                    val result = Intent().apply { putExtra(EDIT_CATEGORY_EXTRA_NOTIFICATION_MESSAGE, message) }
                    setResult(Activity.RESULT_OK, result)
                    onBackPressed()
                }
            } else {
                requireActivity().setResult(Activity.RESULT_OK)
                val notice = Notice.createPlain(message)
                showNoticeSnackbar(notice).show()
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // On first creation there is no saved bundle, so state starts from an empty one with
        // nothing selected.
        val bundle = savedInstanceState?.getBundle(KEY_STATE) ?: Bundle()
        state = SelectedOperationArgs(bundle)
    }

    private fun renderContent(content: ViewState.Content) {
        if (content.content.operations.operationsHistory.isEmpty()) {
            // nothing left to show in this category, leave the screen
            requireActivity().onBackPressed()
        }

        val viewEntities = content.toViewEntities(
            context = requireContext(),
            filters = filters,
            operationHelper = operationHelper,
            currencyFormatter = currencyFormatter,
            dateFormatter = DefaultPeriodLabelFormatter(),
            isNeedShowProgress = !content.content.isNextPageFailure
        )
        // Read from the latest emitted state rather than from the content argument; when that is
        // not Content it falls back to false, which stops paging.
        hasNextPage = (viewModel.states.value as? ViewState.Content)?.content?.hasNextOperation() ?: false
        categoryDetailsAdapter.submitList(viewEntities)
        // Stops a pull-to-refresh or result-triggered spinner once fresh content is shown.
        binding.refresh.isRefreshing = false
        showList()
    }

    private fun initToolbar() {
        // The cast throws if the host is not an AppCompatActivity; without an action bar no title
        // is set.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = filters.categoryName
    }

    private fun initViews() {
        with(binding.list) {
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    spacing = resources.getDimensionPixelSize(DimenRes2.item_spacing)
                )
            )
            // Scrolls to the top whenever items are inserted at position 0, for example when a
            // reload replaces the shimmer placeholders, so fresh results appear from the first
            // row.
            categoryDetailsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        layoutManager?.scrollToPosition(0)
                    }
                }
            })
            adapter = categoryDetailsAdapter
            setPager(this@CategoryDetailsFragment)
        }
        swipeItemHelper.attachTo(binding.list)
        binding.refresh.setOnRefreshListener { reload() }
        // The retry button repeats the initial Load with the same filters.
        findViewByIdInFragment<SecondaryButtonView>(ButtonIds.error_action)?.setOnClickListener {
            viewModel.handleAction(CategoryDetails.Load(filters))
        }
    }

    private fun showError() {
        binding.list.hide()
        binding.errorContainer.show()
    }

    private fun showList() {
        binding.list.show()
        binding.errorContainer.hide()
    }

    private fun openOperationDetails(item: CategoryDetailsViewEntity) {
        // Any swiped-open row is closed first; items that are not OperationListItem, such as
        // budget rows, open nothing.
        swipeItemHelper.closeOpenItem()
        (item as? OperationListItem)?.let { operationListItem ->
            openOperationById(operationListItem.operationListViewEntity.id)
        }
    }

    private fun onItemActionsRequested(item: CategoryDetailsViewEntity) {
        // Only operation rows get the actions sheet; the operation is saved before the dialog
        // opens so itemClick can find it.
        swipeItemHelper.closeOpenItem()
        (item as? OperationListItem)?.let { operationListItem ->
            saveOperationToState(operationListItem)
            showOperationActions()
        }
    }

    private fun openOperationById(operationId: String) {
        operationDetailsHelper.openOperationDetails(requireContext(), operationId)
    }

    private fun showOperationActions() {
        showOperationActionsDialog(buildActionsContent(resources))
    }

    private fun saveOperationToState(item: OperationListItem) {
        // Converted to a short entity so it can be stored in the state bundle and passed to the
        // change-category intent.
        state.selectedOperation = item.operationListViewEntity.operationData.toOperationShortEntity()
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.ShowError -> {
                val message = errorMessageRepository.getFailureMessage(effect.failure)
                val currentSnackbar = snackbar
                if (currentSnackbar != null) {
                    // When the previous snackbar is still shown with the same text it is kept and
                    // the method returns without showing another, so repeated identical failures
                    // produce one message; otherwise it is dismissed. lastMessage only changes
                    // while a snackbar exists, so the first error never records its text.
                    if (currentSnackbar.isShown && lastMessage == message.toString()) return
                    currentSnackbar.dismiss()
                    lastMessage = message.toString()
                }
                // With no view attached the snackbar becomes null and nothing is shown.
                snackbar = view?.let { view -> view.showMessage(message) }
                snackbar?.show()
            }
        }
    }

    private fun showOperationActionsDialog(content: YmBottomSheetDialog.Content) {
        // Uses the child fragment manager, so the dialog is owned by this fragment rather than by
        // the activity.
        withChildFragmentManager { fragmentManager ->
            YmBottomSheetDialog.create(
                fragmentManager,
                content
            ).show(fragmentManager)
        }
    }

    private fun showState(state: ViewState) {
        when (state) {
            is ViewState.Content -> renderContent(state)
            is ViewState.ContentWithProgress -> showList()
            is ViewState.Empty -> {
                val viewEntities = createShimmerItems(
                    context = requireContext(),
                    filters = filters,
                    dateFormatter = periodLabelFormatter
                )
                categoryDetailsAdapter.submitList(viewEntities)
                showList()
            }
            is ViewState.Error -> {
                // The triple carries the icon resource first, the body text second and the retry
                // button text third.
                val data = state.toErrorViewData(resources, errorMessageRepository)
                findViewByIdInFragment<AppCompatImageButton>(ButtonIds.error_icon)?.setImageResource(data.first)
                findViewByIdInFragment<TextBodyView>(ButtonIds.error_text)?.apply {
                    setText(data.second)
                    show()
                }
                findViewByIdInFragment<SecondaryButtonView>(ButtonIds.error_action)?.setText(data.third)
                // Stops any running refresh spinner before the error container replaces the list.
                binding.refresh.isRefreshing = false
                showError()
            }
        }
    }

    private fun openEditBudget(item: BudgetInformerViewModel) {
        // The informer's title is turned into plain text, and its spending is carried over so the
        // editor starts from the current amount.
        val budget = MyBudgetItem(
            categoryId = item.id,
            categoryName = item.title.toString(),
            budgetSpending = item.spending
        )
        val intent = EditBudgetActivity.createIntent(
            context = requireContext(),
            budget = budget,
            period = filters.fennoLiaFilters.period
        )
        editBudgetLauncher.launch(intent)
    }

    /**
     * Constant names double as the item ids that itemClick parses back with valueOf.
     */
    enum class OperationActionType(@StringRes val titleRes: Int) {
        CHANGE_CATEGORY(CreateBudgetStrings.pfm_change_category)
    }

    companion object {
        /**
         * Intent extra key under which the host activity receives its filters.
         */
        private const val CATEGORY_DETAILS_FILTERS = "ru.quasano.money.pfm.categoryDetails.view.CATEGORY_DETAILS_FILTERS"
        private const val EDIT_CATEGORY_EXTRA_CATEGORY_NAME = "ru.quasano.money.pfm.categoryDetails.view.categoryName"
        private const val EDIT_CATEGORY_EXTRA_NOTIFICATION_MESSAGE =
            "ru.quasano.money.pfm.categoryDetails.view.notificationMessage"
        private const val SPENDING_ANALYTICS_EXTRA_EDIT_BUDGET_MESSAGE =
            "ru.quasano.money.pfm.periodBudgets.editBudget.extra.EDIT_BUDGET_MESSAGE"
        /**
         * Bundle key for the selected-operation state written in onSaveInstanceState and read in
         * restoreState.
         */
        private const val KEY_STATE = "state"
    }
}
