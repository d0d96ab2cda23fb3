package ru.quasano.money.pfm.periodBudgets.editBudget.editValue.commands

import app.budget.command.UpdateBudgetCommand
import repository.BudgetRepository
import app.actions.CommandExecutor

/**
 * API interaction with PFM. Relays intent from BL and passes to the caller transformed result (action).
 */
internal class EditBudgetValueCommandExecutor<ACTION : Any>(private val repository: BudgetRepository) :
    CommandExecutor<ACTION, UpdateBudgetCommand<ACTION>> {

    /**
     * Suspends until the repository update returns; the command decides which action the response
     * becomes.
     */
    override suspend fun execute(command: UpdateBudgetCommand<ACTION>): ACTION {
        // The response is passed to the transform unchanged, so mapping failures into actions is
        // left to the transform.
        val res = repository.updateBudget(command.budget, command.period)
        return command.transform.invoke(res)
    }
}
