/*
 * Builds the period-budgets view model. A command executor that loads budgets for the given
 * filters is wrapped in a dispatcher. createViewModel then gets the Empty starting state, an
 * initial budgets command, analytics-wrapped business logic and the dispatcher's execute.
 */
package ru.quasano.money.pfm.periodBudgets.myBudgets

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import budgets.BudgetAction
import app.budget.command.MyBudgetsCommand
import pfm.budgets.analytics.SpendingPlansAnalyticsLogic
import pfm.budgets.analytics.responseToAction
import repository.BudgetRepository
import ru.quasano.money.pfm.periodBudgets.myBudgets.commands.MyBudgetsCommandExecutor
import ru.quasano.money.pfm.periodBudgets.myBudgets.impl.MyBudgetPeriodBusinessLogic
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.createViewModel
import spending.top.TopSpendingCommandDispatcher

internal class MyBudgetsPeriodViewModelFactoryImpl(
    private val filters: FennoLiaFilters,
    private val repository: BudgetRepository,
    private val analyticsSender:  AnalyticsSender
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalStateException, so the unchecked cast below only
        // ever returns a MarchViewModel.
        check(modelClass == MarchViewModel::class.java)
        val commandExecutor = MyBudgetsCommandExecutor<BudgetAction>(repository, filters)
        val commandDispatcher = TopSpendingCommandDispatcher(commandExecutor)
        return createViewModel(
            "MyBudgetsPeriodFeature",
            Triple(MyBudgetsPeriodState.Empty, MyBudgetsCommand(::responseToAction), null),
            SpendingPlansAnalyticsLogic(
                analyticsSender,
                MyBudgetPeriodBusinessLogic()
            )::invoke,
            commandDispatcher::execute,
        ) as T
    }

    companion object
}
