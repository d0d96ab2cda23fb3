/*
 * Builds the budget edit screen's ViewModel for one budget and period. create accepts only the g_2
 * class. It wires a CommandRunner around a repository-backed executor that handles delete-budget
 * commands. It then hands d a feature name, an initial state triple, the invoke function of
 * analytics logic wrapping the business logic, and the runner's execute function.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.command.CommandRunner
import budgetEdit.EditBudgetContent
import logic.EditBudgetAnalyticsLogic
import ru.quasano.money.pfm.periodBudgets.editBudget.commands.EditBudgetCommandExecutor
import ru.quasano.money.pfm.periodBudgets.editBudget.impl.EditBudgetBusinessLogic
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import repository.BudgetRepository
import editbudget.EditBudgetAction

/**
 * Фабрика для создания ViewModel, реализующей логику экрана редактирования бюджета для заданного периода
 *
 * @property budget бюджет
 * @property period период
 * @property repository репозиторий бюджетов
 * @property analyticsSender аналитика
 *
 */
internal class EditBudgetViewModelFactoryImpl(
    private val budget: MyBudgetItem,
    private val period: SpendingPeriod,
    private val repository: BudgetRepository,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class makes check throw IllegalStateException.
        check(modelClass == g_2::class.java)
        val commandRunner = CommandRunner(EditBudgetCommandExecutor<EditBudgetAction>(repository))
        // The screen starts in Content rather than Loading, holding the budget and period from the
        // constructor. The unchecked cast to T relies on the class check above.
        return d(
            "EditBudgetFeature",
            Triple(
                EditBudgetState.Content(EditBudgetContent(budget = budget, period = period)),
                null,
                null
            ),
            EditBudgetAnalyticsLogic(analyticsSender, EditBudgetBusinessLogic())::invoke,
            commandRunner::execute
        ) as T
    }
}
