/*
 * Creates the view model for budget creation, and serves only the class g_2. The starting budget
 * has null fields and a zero amount in the filters' currency, with the filters' period. This
 * content goes into an initial Loading state together with a check command. A reducer with
 * analytics and business logic, and executors for the check and create commands, are passed in as
 * function references. Both executors share one repository.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsSender
import budgetEdit.EditBudgetContent
import app.budget.command.CheckBudgetCommand
import pfm.budget.create.CreateBudgetViewModelFactory
import budgetexecutors.CreateBudgetCommandExecutors
import budgetreducer.CreateBudgetReducer
import budgetTransform.transformCheckBudgetResponse
import repository.BudgetRepository
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.periodBudgets.createBudget.commands.CheckBudgetCommandExecutor
import ru.quasano.money.pfm.periodBudgets.createBudget.commands.CreateBudgetCommandExecutor
import ru.quasano.money.pfm.periodBudgets.createBudget.impl.CreateBudgetBusinessLogic
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.march.c
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import java.math.BigDecimal

class CreateBudgetViewModelFactoryImpl(
    private val filters: FennoLiaFilters,
    private val repository: BudgetRepository,
    private val analyticsSender: AnalyticsSender
) : ViewModelProvider.NewInstanceFactory(), CreateBudgetViewModelFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalStateException here.
        check(modelClass == g_2::class.java)
        // The check sent at startup uses this same content, so it runs on a zero amount.
        val content = EditBudgetContent(
            budget = MyBudgetItem(null, null, Amount(BigDecimal.ZERO, filters.currency)),
            period = filters.period
        )
        val viewModel = d(
            "CreateBudgetFeature",
            // the feature starts in the loading state and checks the budget right away
            c(
                CreateBudgetState.Loading(content = content),
                CheckBudgetCommand(content, ::transformCheckBudgetResponse)
            ),
            CreateBudgetReducer(
                analyticsSender = analyticsSender,
                businessLogic = CreateBudgetBusinessLogic()
            )::invoke,
            CreateBudgetCommandExecutors(
                createCommandExecutor = CreateBudgetCommandExecutor(repository),
                checkCommandExecutor = CheckBudgetCommandExecutor(repository),
            )::execute
        ) as T

        // The unchecked cast to T above is covered by the Suppress annotation and holds only
        // because of the class check.
        return viewModel
    }
}
