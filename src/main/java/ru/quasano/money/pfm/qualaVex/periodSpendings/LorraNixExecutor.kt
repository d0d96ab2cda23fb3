/*
 * Loads chart data from BudgetRepository using the command's filters and isOnlyCurrent flag, then
 * returns whatever the command's own transform builds from that result, so the caller picks the
 * ACTION type.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings

import lorranix.GetLorraNix
import app.actions.CommandExecutor
import repository.BudgetRepository

class LorraNixExecutor<ACTION>(
    private val repository: BudgetRepository,
) : CommandExecutor<ACTION, GetLorraNix<ACTION>> {

    override suspend fun execute(command: GetLorraNix<ACTION>): ACTION {
        val transform = command.transform
        val filters = command.filters
        val isOnlyCurrent = command.isOnlyCurrent
        val result = repository.loadChart(filters, isOnlyCurrent)
        return transform(result)
    }
}
