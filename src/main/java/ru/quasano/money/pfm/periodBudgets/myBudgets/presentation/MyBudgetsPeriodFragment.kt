/*
 * Shows the budgets for one filtered period as a list and switches the screen between content and
 * other views through a view-state binder. The filter arrives as a parcelable fragment argument.
 * The view model factory, the edit intent and the create intent each read it back, and each throws
 * IllegalStateException if it is absent. States from the view model are mapped and rendered. A
 * successful edit, a retry tap or reload dispatches BudgetAction.BudgetNoOp. The three lateinit
 * dependencies must be assigned before onViewCreated first touches the view model.
 */
package ru.quasano.money.pfm.periodBudgets.myBudgets.presentation

import budgets2.DetailItemAdapter
import analytics4.AnalyticsListener
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import budgets.BudgetAction
import budgets.BudgetEffect
import app.binding2.RecyclerDualViewBinding
import app.events.ButtonIds
import app.datetime.format.MoneyFormatter
import mappers.mapToCoreState
import app.common.messages.ResourceFailureMessageProvider
import budgets.Budget
import repository.BudgetRepository
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.pfm.periodBudgets.createBudget.presentation.CreateBudgetActivity
import ru.quasano.money.pfm.periodBudgets.editBudget.presentation.EditBudgetActivity
import ru.quasano.money.pfm.periodBudgets.myBudgets.MyBudgetsPeriodState
import ru.quasano.money.pfm.periodBudgets.myBudgets.MyBudgetsPeriodViewModelFactoryImpl
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources
import app.util3.SpacingItemDecoration
import app.util3.ViewStateBinder

class MyBudgetsPeriodFragment : Fragment() {

    /**
     * Must be set before the view model is first created, because the lazy factory reads it then;
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var repository: BudgetRepository

    lateinit var currencyFormatter: MoneyFormatter

    lateinit var analyticsSender: AnalyticsListener

    /**
     * Non-null only between onCreateView and onDestroyView, so the views are not held after
     * destruction; requireBinding throws outside that window.
     */
    private var binding: RecyclerDualViewBinding? = null

    /**
     * Built on first access to viewModel; checkNotNull throws if the fragment was created without
     * the filter argument that newInstance sets.
     */
    private val factory: MyBudgetsPeriodViewModelFactoryImpl by lazy {
        MyBudgetsPeriodViewModelFactoryImpl(
            filters = checkNotNull(
                arguments?.getParcelable<FennoLiaFilters>("ru.quasano.money.pfm.periodBudgets.myBudgets.MY_BUDGET_FILTER")
            ),
            repository = repository,
            analyticsSender = analyticsSender
        )
    }

    /**
     * The provider returns the raw RuntimeViewModel class, so the cast restores the state, action
     * and effect type arguments; the instance is kept in this fragment's ViewModelStore.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<MyBudgetsPeriodState, BudgetAction, BudgetEffect> by lazy {
        ViewModelProvider(
            this,
            factory
        )[RuntimeViewModel::class.java] as RuntimeViewModel<MyBudgetsPeriodState, BudgetAction, BudgetEffect>
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onEditResult
    )

    /**
     * A tap opens the edit screen for the tapped item's budget, using the period from the same
     * filter argument.
     */
    private val adapter: DetailItemAdapter = DetailItemAdapter { budget ->
        editLauncher.launch(
            EditBudgetActivity.createIntent(
                context = requireContext(),
                budget = budget.item,
                period = checkNotNull(
                    arguments?.getParcelable<FennoLiaFilters>("ru.quasano.money.pfm.periodBudgets.myBudgets.MY_BUDGET_FILTER")
                ).period
            )
        )
    }

    /**
     * Lazy so that the flip group is read only on the first render, after the binding exists.
     */
    private val stateFlipDelegate by lazy {
        ViewStateBinder(
            flipper = requireBinding().flipGroup,
            showContent = ::showContent
        )
    }

    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerDualViewBinding.inflate(
            inflater,
            container,
            false
        )

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            { }
        ) {
            // Shows the default error title, not a message from the failure provider.
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    private fun requireBinding(): RecyclerDualViewBinding = requireNotNull(binding)

    private fun onEditResult(result: ActivityResult) {
        // Any result code other than RESULT_OK is ignored, so cancelling an edit changes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // Let the caller know that the budgets have changed
            activity?.setResult(Activity.RESULT_OK)

            // The snackbar appears only when the edit screen returned this message extra; a null
            // intent or a missing extra skips it.
            result.data?.getStringExtra("ru.quasano.money.pfm.periodBudgets.editBudget.extra.EDIT_BUDGET_MESSAGE")?.let { message ->
                showNoticeSnackbar(Notice.createPlain(message))
                    .show()
            }

            // Load the budgets again to show the edited one
            viewModel.i(BudgetAction.BudgetNoOp)
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.i(BudgetAction.BudgetNoOp)
    }

    private fun onCreateBudgetClick(view: View) {
        val intent = CreateBudgetActivity.createIntent(
            requireContext(),
            checkNotNull(
                arguments?.getParcelable<FennoLiaFilters>("ru.quasano.money.pfm.periodBudgets.myBudgets.MY_BUDGET_FILTER")
            )
        )
        (activity as? MyBudgetsActivity)?.startCreateBudget(intent)
    }

    private fun showState(state: MyBudgetsPeriodState) {
        // Amounts are formatted with currencyFormatter, and failure text comes from
        // errorMessageRepository.
        stateFlipDelegate.render(state.mapToCoreState(
            resources = resources,
            moneyFormatter = currencyFormatter,
            failureMessageProvider = errorMessageRepository
        ))
    }

    private fun initViews() {
        requireBinding().apply {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    spacing = resources.getDimensionPixelSize(e.K)
                )
            )

            // The retry button lives in secondView and the create button in firstView; the !!
            // throws if either layout lacks its ButtonIds view.
            secondView.findViewById<View>(ButtonIds.retryButton)!!.setOnClickListener(
                ::onRetryClick
            )

            val buttonView = firstView.findViewById<View>(ButtonIds.createButton)!!
            buttonView.setOnClickListener(
                ::onCreateBudgetClick
            )
        }
    }

    private fun showContent(list: List<Budget>) {
        // Called by the state binder when it renders content.
        adapter.submitList(list)
    }

    /**
     * Public entry for the host activity to refresh; it dispatches the same action as retry and a
     * successful edit.
     */
    fun reload() {
        viewModel.i(BudgetAction.BudgetNoOp)
    }

    companion object {

        /**
         * The only place that writes the filter argument that the factory, the adapter and the
         * create click read back.
         */
        fun newInstance(filter: FennoLiaFilters): MyBudgetsPeriodFragment = MyBudgetsPeriodFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ru.quasano.money.pfm.periodBudgets.myBudgets.MY_BUDGET_FILTER", filter)
            }
        }
    }
}
