/*
 * Runs operation-category commands against the budget repository and turns each result into an
 * action through the command's own transform.
 */
package ru.quasano.money.pfm.categoryDetails.changeCategory.commands

import api.result.Outcome
import app.actions.CommandExecutor
import repository.BudgetRepository

internal class ChangeOperationCategoryCommandExecutor<ACTION : Any>(
    private val repository: BudgetRepository
) : CommandExecutor<ACTION, OperationCategoryCommand<Outcome<*>, ACTION>> {
    override suspend fun execute(command: OperationCategoryCommand<Outcome<*>, ACTION>): ACTION {
        // The when is exhaustive over the sealed command class, so adding a command subtype forces
        // a new branch here.
        return when (command) {
            is OperationCategoryCommand.GetCategoriesCommand -> command.transform(repository.getCategories())
            is OperationCategoryCommand.ChangeOperationCategoryCommand -> command.transform(repository.changeOperationCategory(command.operation, command.category))
        }
    }
}
