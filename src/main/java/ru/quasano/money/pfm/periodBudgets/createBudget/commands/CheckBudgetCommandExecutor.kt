/*
 * Runs a budget check by sending the command's content to the repository. The command's own
 * transform turns the response into the action returned to the caller.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.commands

import app.budget.command.CheckBudgetCommand
import repository.BudgetRepository
import app.actions.CommandExecutor

data class CheckBudgetCommandExecutor<ACTION : Any>(private val repository: BudgetRepository) : CommandExecutor<ACTION, CheckBudgetCommand<ACTION>> {
    override suspend fun execute(command: CheckBudgetCommand<ACTION>): ACTION {
        return command.transform(repository.checkBudget(command.content))
    }
}
