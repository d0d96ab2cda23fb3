/*
 * Runs a top-spending command by loading top spending for the command's filters from the
 * repository and letting the command turn the result into an action.
 */
package ru.quasano.money.pfm.qualaVex.topSpending.commands

import app.spending.command.GetTopSpendingPeriodCommand
import app.actions.CommandExecutor
import repository.BudgetRepository

internal class TopSpendingCommandExecutor<ACTION>(
    private val repository: BudgetRepository
) : CommandExecutor<ACTION, GetTopSpendingPeriodCommand<ACTION>> {

    override suspend fun execute(command: GetTopSpendingPeriodCommand<ACTION>): ACTION =
        command.transform(repository.getTopSpending(command.filters))
}
