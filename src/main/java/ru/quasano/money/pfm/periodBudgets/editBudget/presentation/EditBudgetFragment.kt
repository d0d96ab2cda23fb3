/*
 * Shows one budget for editing: the category, the period and the spending amount in three rows, a
 * delete menu item and a close button. The budget and period come from the host activity's intent
 * and go through a lazily built factory into the view model. The view model's state fills the
 * rows, and its effects either finish the activity with a result or show an error snackbar. Delete
 * opens a confirmation dialog and sends DeleteBudget only after the positive click. The lateinit
 * fields must be set before onViewCreated, because that is where the view model is first created.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import analytics4.AnalyticsListener
import app.binding2.BudgetPeriodBinding
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.MoneyFormatter
import sharedresources.R as SharedResourcesR
import budgetEdit.EditBudgetContent
import torlano.toPeriodLabel
import pfm.IdRes2
import pfm.MenuRes
import pfm.NameRes
import pfm.NavigationHelper
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetState
import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetViewModel
import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetViewModelFactoryImpl
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import spending.period.format.SpendingAmountFormatter
import repository.BudgetRepository
import editbudget.EditBudgetAction
import editbudget.EditBudgetEffect

class EditBudgetFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: BudgetPeriodBinding? = null

    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Set from outside before onViewCreated: showBudgetContent uses currencyFormatter, and the
     * factory needs repository and analyticsSender when it is first read.
     */
    lateinit var currencyFormatter: MoneyFormatter
    lateinit var repository: BudgetRepository
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Built on first use from the extras that createIntent writes; the !! throws if the hosting
     * activity was started without either extra.
     */
    private val factory by lazy {
        val budget: MyBudgetItem = activity?.intent
            ?.getParcelableExtra<MyBudgetItem>("ru.quasano.money.pfm.periodBudgets.editBudget.extra.BUDGET")!!
        val period: SpendingPeriod = activity?.intent
            ?.getParcelableExtra<SpendingPeriod>("ru.quasano.money.pfm.periodBudgets.editBudget.extra.PERIOD")!!
        EditBudgetViewModelFactoryImpl(budget, period, repository, analyticsSender)
    }

    private val viewModel by lazy {
        // The ViewModelProvider keeps the instance for this fragment, so the factory runs only at
        // first creation; the cast holds only if that factory creates an EditBudgetViewModel.
        ViewModelProvider(this, factory).get(RuntimeViewModel::class.java) as EditBudgetViewModel
    }

    private fun getBinding() = requireNotNull(binding) { "Required value was null." }

    private fun setupViews() {
        with(getBinding()) {
            // The category and period rows only display values; the amount row is the only enabled
            // row.
            primaryItem.apply {
                isEnabled = false
                name = getString(NameRes.categoryLabel)
            }

            secondaryItem.apply {
                isEnabled = false
                name = getString(NameRes.periodLabel)
            }

            tertiaryItem.apply {
                isEnabled = true
                name = getString(NameRes.spendingLabel)
                // The amount row moves to the period destination in the graph that the activity
                // hosts.
                setOnClickListener(::navigateToPeriodScreen)
            }

            // Finishes without setting a result, unlike the Completed effect.
            actionButton.setOnClickListener(::closeScreen)
        }
    }

    private fun navigateToPeriodScreen(view: View) {
        NavigationHelper.navigate(findNavController(), IdRes2.period)
    }

    private fun closeScreen(view: View) {
        activity?.finish()
    }

    private fun showAlertDialog(content: YmAlertDialog.DialogContent, onClick: () -> Unit) {
        withChildFragmentManager { manager ->
            // Only one dialog at a time
            if (YmAlertDialog.findDialog(manager) == null) {
                // Only the positive click runs onClick; no other listener method is overridden
                // here.
                YmAlertDialog.create(manager, content).apply {
                    attachListener(object : YmAlertDialog.AlertDialogListener {
                        override fun onPositiveClick() {
                            onClick()
                        }
                    })
                    show(manager)
                }
            }
        }
    }

    private fun showBudgetContent(content: EditBudgetContent) {
        with(getBinding()) {
            // A null category name shows the emptyValue text instead.
            primaryItem.value = content.budget.categoryName ?: getString(NameRes.emptyValue)
            // The amount is formatted with the budget's own currency code through the injected
            // currencyFormatter.
            tertiaryItem.value = SpendingAmountFormatter.formatAmount(
                currencyFormatter,
                content.budget.budgetSpending.value,
                content.budget.budgetSpending.currencyCode
            )
            secondaryItem.value = content.period.toPeriodLabel(resources)
        }
    }

    private fun showEffect(effect: EditBudgetEffect) {
        when (effect) {
            is EditBudgetEffect.Completed -> {
                // If the fragment is detached, activity is null and the effect is dropped.
                activity?.let {
                    // The caller gets RESULT_OK and a ready-made confirmation text under the
                    // EDIT_BUDGET_MESSAGE key.
                    val resultIntent = Intent().apply {
                        putExtra(
                            "ru.quasano.money.pfm.periodBudgets.editBudget.extra.EDIT_BUDGET_MESSAGE",
                            it.getString(NameRes.budgetSavedMessage)
                        )
                    }
                    it.setResult(Activity.RESULT_OK, resultIntent)
                    it.finish()
                }
            }
            is EditBudgetEffect.ErrorNotification -> {
                // The failure is turned into text by the resource-based provider and shown as an
                // error notice.
                val message = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(message).show()
            }
        }
    }

    private fun showState(state: EditBudgetState) {
        // Only the content is rendered; everything on the screen is derived from it.
        showBudgetContent(state.content)
    }

    private fun initToolbar() {
        // The cast throws if the host is not an AppCompatActivity; the title and icon replace
        // those the activity set up.
        val currentActivity = activity as AppCompatActivity
        val actionBar = currentActivity.supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(NameRes.screenTitle)
            // The close icon replaces the up arrow, but a tap still reaches the activity's home
            // handling, which performs a back press.
            actionBar.setHomeAsUpIndicator(ru.evtatia.sdk.gui.gui.R.drawable.ic_close_m)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuRes = MenuRes.editBudget
        inflater.inflate(menuRes, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = BudgetPeriodBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, so a later getBinding call fails until onCreateView runs
        // again.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true ends the dispatch for delete; the budget is deleted only after the dialog
        // is confirmed.
        if (item.itemId == IdRes2.delete) {
            withChildFragmentManager {
                YmAlertDialog.DialogContent(
                    getString(NameRes.deleteDialogTitle),
                    getString(NameRes.deleteDialogMessage),
                    getString(NameRes.deleteDialogConfirm),
                    getString(NameRes.deleteDialogCancel)
                ).also { content ->
                    showAlertDialog(content) {
                        viewModel.handleAction(EditBudgetAction.DeleteBudget)
                    }
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setupViews()
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; the last
        // lambda shows the default error title in a snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showSnackbarWithMessage(getString(SharedResourcesR.string.error_code_default_title)).show()
        }
    }
}
