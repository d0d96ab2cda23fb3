package ru.quasano.money.pfm.periodBudgets.createBudget.commands

import budgetcommands.BudgetValueCommand
import budgetrepository.BudgetRepository
import commands.CommandExecutor

/**
 * Creates the budget for the command's item and period, then turns the repository result into an
 * action.
 */
class CreateBudgetCommandExecutor<ACTION>(private val repository: BudgetRepository) : CommandExecutor<ACTION, BudgetValueCommand<ACTION>> {
    /**
     * Repository errors are not caught here and reach the caller.
     */
    override suspend fun execute(command: BudgetValueCommand<ACTION>): ACTION {
        return command.transform(repository.createBudget(command.item, command.period))
    }

}
