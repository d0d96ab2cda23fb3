/*
 * Creates a budget in the repository from the command's budget and period. The command's transform
 * then maps the result into the returned action.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.commands

import app.budget.command.UpdateBudgetCommand
import repository.BudgetRepository
import app.actions.CommandExecutor

class CreateBudgetCommandExecutor<ACTION : Any>(private val repository: BudgetRepository) : CommandExecutor<ACTION, UpdateBudgetCommand<ACTION>> {
    override suspend fun execute(command: UpdateBudgetCommand<ACTION>): ACTION {
        return command.transform(repository.createBudget(command.budget, command.period))
    }

}
