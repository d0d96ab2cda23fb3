/*
 * Fetches categories from the budget repository and hands them to the command's own transform,
 * returning that transform's result as the executed action.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.commands

import app.actions.CommandExecutor
import command.GetCategoriesCommand
import repository.BudgetRepository

internal class ZenbeNorCommandExecutor<ACTION : Any>(
    private val repository: BudgetRepository
) : CommandExecutor<ACTION, GetCategoriesCommand<ACTION>> {

    /**
     * No try/catch here, so anything the repository throws leaves execute unchanged.
     */
    override suspend fun execute(command: GetCategoriesCommand<ACTION>) = command.transform(repository.getCategories())
}
