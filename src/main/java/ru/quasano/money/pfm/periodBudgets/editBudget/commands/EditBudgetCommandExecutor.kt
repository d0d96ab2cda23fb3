/*
 * Runs a delete-budget command: it deletes the command's budget for its period through the
 * repository, then maps the result to the next action with the command's own transform.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.commands

import app.actions.CommandExecutor
import app.budget.command.DeleteBudgetCommand
import repository.BudgetRepository

/**
 * Исполнитель команды для удаления бюджета
 *
 * @property repository репозиторий бюджетов
 *
 */
class EditBudgetCommandExecutor<ACTION : Any>(
    private val repository: BudgetRepository
) : CommandExecutor<ACTION, DeleteBudgetCommand<ACTION>> {

    override suspend fun execute(command: DeleteBudgetCommand<ACTION>): ACTION {
        val action = command.transform
        val budgetItem = command.budget
        val selectedPeriod = command.period

        val result = repository.deleteBudget(budgetItem, selectedPeriod)

        // Because the command supplies the transform, this executor works for any action type.
        return action(result)
    }
}
