/*
 * Dispatches each category-details command to the matching BudgetRepository load call and passes
 * the repository's Outcome through the command's transform, so the caller receives an ACTION
 * instead of raw data.
 */
package ru.quasano.money.pfm.categoryDetails.command

import repository.BudgetRepository
import app.actions.CommandExecutor
import api.result.Outcome

/**
 * Command executor for [CategoryDetailsCommand] of [BudgetRepository].
 */
internal class CategoryDetailsCommandExecutor<ACTION>(
    private val repository: BudgetRepository
) : CommandExecutor<ACTION, CategoryDetailsCommand<Outcome<Any>, ACTION>> {
    override suspend fun execute(
        command: CategoryDetailsCommand<Outcome<Any>, ACTION>
    ): ACTION {
        // The when needs no else branch because CategoryDetailsCommand is sealed, so a new subtype
        // will not compile until it gets a branch here.
        return when (command) {
            is CategoryDetailsCommand.LoadCategoryOperationsFirstPageCommand -> {
                command.transform(repository.loadFirstPage(command.filters))
            }
            is CategoryDetailsCommand.LoadCategoryOperationsNextPageCommand -> {
                command.transform(
                    repository.loadNextPage(
                        command.categoryId,
                        command.nextOperation,
                        command.filters
                    )
                )
            }
        }
    }
}
