/*
 * Runs a budgets command by loading budgets from the repository with the filters fixed at
 * construction. It then turns that response into an action through the command's own transform.
 */
package ru.quasano.money.pfm.periodBudgets.myBudgets.commands

import app.budget.command.MyBudgetsCommand
import app.actions.CommandExecutor
import repository.BudgetRepository
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

internal class MyBudgetsCommandExecutor<ACTION : Any>(
    private val repository: BudgetRepository,
    private val filters: FennoLiaFilters
) : CommandExecutor<ACTION, MyBudgetsCommand<ACTION>> {

    override suspend fun execute(command: MyBudgetsCommand<ACTION>): ACTION {
        val responseMapper = command.transform
        val result = repository.getMyBudgets(filters)
        return responseMapper(result)
    }
}
