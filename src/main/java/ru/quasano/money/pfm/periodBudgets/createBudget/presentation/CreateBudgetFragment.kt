/*
 * Runs the screen for creating a period budget: it shows name, period and amount rows with a
 * submit button, and sends each tap as an action to a view model. The view model is built from
 * filters found on the hosting activity's intent and is shared at activity scope. It pushes back
 * two streams. Lasting states redraw the rows and the button. One-off outcomes finish the activity
 * with a result, show an error snackbar, navigate away, or open a period bottom sheet. A pick in
 * that sheet comes back through itemClick as a ChangePeriod action. The view binding exists only
 * between onCreateView and onDestroyView, so every access through requiredBinding must happen in
 * that window.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.presentation

import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import budgetEdit.EditBudgetContent
import torlano.toInformerMessage
import torlano.toPeriodLabel
import pfm.budget.create.CreateBudgetAction
import pfm.budget.create.CreateBudgetOutcome
import pfm.budget.create.CreateBudgetViewModelFactory
import app.datetime.format.MoneyFormatter
import app.binding2.BudgetPeriodBinding
import app.common.messages.ResourceFailureMessageProvider
import javax.inject.Inject
import pfm.CreateBudgetStrings
import pfm.IdRes2
import pfm.NavigationHelper
import repository.BudgetRepository
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetState
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetViewModelFactoryImpl
import ru.quasano.money.pfm.periodBudgets.editBudget.domain.ErrorType
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources
import spending.period.format.SpendingAmountFormatter
import dalvania.periodSheet

/**
 * Implementing the bottom sheet listener lets the period picker report a chosen item back through
 * itemClick.
 */
internal class CreateBudgetFragment : Fragment(), YmBottomSheetDialog.BottomSheetListener {

    /**
     * These lateinit fields must be injected before viewModel is first read, because the factory
     * reads repository and analyticsSender; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var repository: BudgetRepository

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Held only while the view exists and cleared in onDestroyView, so the fragment keeps no
     * reference to a destroyed view hierarchy.
     */
    private var binding: BudgetPeriodBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if called before onCreateView or after
     * onDestroyView.
     */
    private val requiredBinding: BudgetPeriodBinding
        get() = requireNotNull(binding)

    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Evaluated once, on first access. If there is no activity, or its intent lacks the filters
     * extra, the default filters are used instead.
     */
    private val factory: CreateBudgetViewModelFactory by lazy {
        val filters: FennoLiaFilters =
            activity?.intent?.getParcelableExtra("ru.quasano.money.pfm.periodBudgets.createBudget.extra.FILTERS")
                ?: SpendingAmountFormatter.getDefaultFilters()
        CreateBudgetViewModelFactoryImpl(filters, repository, analyticsSender)
    }

    /**
     * The view model is scoped to the activity under a fixed key, so a recreated fragment view
     * gets the same instance and state. The unchecked cast assumes the factory built a view model
     * with these generic types.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(
            "CreateBudgetFeature",
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<CreateBudgetState, CreateBudgetAction, CreateBudgetOutcome>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = BudgetPeriodBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        bindViews()
        // Observes states and effects; a runtime failure shows the default error snackbar
        viewModel.j(viewLifecycleOwner, ::showState, ::showEffect) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    /**
     * Every listener only sends an action. What changes on screen is decided by the view model and
     * arrives back through showState or showEffect.
     */
    private fun bindViews() = with(requiredBinding) {
        primaryItem.run {
            name = getString(CreateBudgetStrings.nameItemTitle)
            setOnClickListener(::onFirstItemClick)
        }

        secondaryItem.run {
            name = getString(CreateBudgetStrings.periodItemTitle)
            setOnClickListener(::onSecondItemClick)
        }

        tertiaryItem.run {
            name = getString(CreateBudgetStrings.amountItemTitle)
            setOnClickListener(::onThirdItemClick)
        }
        actionButton.setOnClickListener(::onSubmitClick)
    }

    private fun onFirstItemClick(v: View) {
        viewModel.i(CreateBudgetAction.Confirm)
    }

    private fun onSecondItemClick(v: View) {
        viewModel.i(CreateBudgetAction.Back)
    }

    private fun onThirdItemClick(v: View) {
        viewModel.i(CreateBudgetAction.Dismiss)
    }

    private fun onSubmitClick(v: View) {
        viewModel.i(CreateBudgetAction.Submit)
    }

    private fun openPeriodDialog(content: YmBottomSheetDialog.Content) {
        // The sheet is shown on the child fragment manager, so its lifetime is tied to this
        // fragment.
        withChildFragmentManager { parentFragmentManager ->
            YmBottomSheetDialog.create(
                parentFragmentManager, content
            ).also { it.show(parentFragmentManager) }
        }
    }

    private fun showContent(content: EditBudgetContent) {
        with(requiredBinding) {
            // A null category name falls back to the empty-value placeholder string.
            primaryItem.value = content.budget.categoryName
                ?: getString(CreateBudgetStrings.nameItemEmptyValue)
            tertiaryItem.value = SpendingAmountFormatter.formatAmount(
                currencyFormatter, content.budget.budgetSpending.value, content.budget.budgetSpending.currencyCode
            )
            secondaryItem.value = content.period.toPeriodLabel(resources)
            // Submit is enabled only when errorType is NONE. Any other error type disables it and
            // usually fills the informer below.
            actionButton.isEnabled = content.errorType == ErrorType.NONE
            informer.setMessage(content.errorType.toInformerMessage(informer.resources))
            // The informer is hidden when the mapped message is empty, so an error type without
            // text shows no empty banner.
            informer.isVisible = informer.message.isNotEmpty()
        }
    }

    private fun showEffect(effect: CreateBudgetOutcome) {
        when (effect) {
            is CreateBudgetOutcome.CreateSuccess -> {
                // If the fragment is detached, activity is null and the success outcome is dropped
                // without finishing.
                activity?.let {
                    val intent = Intent().apply {
                        putExtra(
                            "ru.quasano.money.pfm.periodBudgets.createBudget.extra.CREATE_BUDGET_MESSAGE",
                            it.getString(CreateBudgetStrings.budgetCreatedMessage)
                        )
                        putExtra(
                            "ru.quasano.money.pfm.periodBudgets.createBudget.extra.CREATE_BUDGET_PERIOD",
                            effect.period
                        )
                    }
                    // RESULT_OK plus the message and period extras let the calling screen confirm
                    // creation and show the new period; finish then closes the screen.
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }
            }

            is CreateBudgetOutcome.ErrorNotification -> {
                showNoticeSnackbar(
                    Notice.createError(
                        errorMessageRepository.getFailureMessage(effect.failure)
                    )
                ).show()
            }

            is CreateBudgetOutcome.Cancelled -> {
                NavigationHelper.navigate(findNavController(), IdRes2.cancelledDestination)
            }

            is CreateBudgetOutcome.SelectPeriod -> {
                // The sheet always offers week, month and year. The current period is passed so
                // the sheet can mark the active choice.
                val sheetContent = periodSheet(
                    resources,
                    effect.currentPeriod,
                    listOf(
                        SpendingPeriod.Week(),
                        SpendingPeriod.Month(),
                        SpendingPeriod.Year(),
                    )
                )
                openPeriodDialog(sheetContent)
            }

            is CreateBudgetOutcome.Dismissed -> {
                NavigationHelper.navigate(findNavController(), IdRes2.dismissedDestination)
            }
        }
    }

    /**
     * Loading only turns on the button spinner and leaves the rows as they were. Content turns it
     * off and redraws every row from the new content.
     */
    private fun showState(state: CreateBudgetState) {
        when (state) {
            is CreateBudgetState.Loading -> {
                requiredBinding.actionButton.showProgress(true)
            }

            is CreateBudgetState.Content -> {
                with(requiredBinding) {
                    actionButton.showProgress(false)
                    showContent(state.content)
                }
            }
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(CreateBudgetStrings.toolbarTitle)
            setHomeAsUpIndicator(f_2.j)
        }
    }

    override fun handleDialogClose() {
        super.handleDialogClose()
    }

    override fun itemClick(itemId: Any) {
        // Ids that are not a SpendingPeriod are ignored, so other sheet items send no action.
        if (itemId is SpendingPeriod) {
            viewModel.i(CreateBudgetAction.ChangePeriod(itemId))
        }
    }
}
