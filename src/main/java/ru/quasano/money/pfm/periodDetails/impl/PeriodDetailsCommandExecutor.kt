/*
 * Runs a PeriodDetailsCommand by fetching period details from the repository for the command's
 * filters, then turning the result into an action through the command's own transform.
 */
package ru.quasano.money.pfm.periodDetails.impl

import app.actions.CommandExecutor
import ru.quasano.money.pfm.periodDetails.PeriodDetailsCommand
import repository.BudgetRepository

internal class PeriodDetailsCommandExecutor<ACTION>(
    private val repository: BudgetRepository
) : CommandExecutor<ACTION, PeriodDetailsCommand<ACTION>> {
    override suspend fun execute(command: PeriodDetailsCommand<ACTION>): ACTION {
        return command.transform(repository.getPeriodDetails(command.filters))
    }


}
