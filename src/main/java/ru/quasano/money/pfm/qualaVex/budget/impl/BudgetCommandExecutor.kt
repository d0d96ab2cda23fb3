/*
 * Executes a LoadCommand against the budget repository, turning the loaded data into an action.
 */
package ru.quasano.money.pfm.qualaVex.budget.impl

import repository.BudgetRepository
import ru.quasano.money.pfm.qualaVex.budget.domain.command.LoadCommand
import app.actions.CommandExecutor

internal class BudgetCommandExecutor<ACTION : Any> (private val repository: BudgetRepository) :
    CommandExecutor<ACTION, LoadCommand<ACTION>> {

    /**
     * Pairs the load result with its filters, so the resulting action carries the filters that
     * produced it.
     */
    override suspend fun execute(command: LoadCommand<ACTION>): ACTION =
        command.transform(repository.load(command.filters) to command.filters)
}
