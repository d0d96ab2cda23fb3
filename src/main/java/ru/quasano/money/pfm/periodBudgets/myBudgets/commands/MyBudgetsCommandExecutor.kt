package ru.quasano.money.pfm.periodBudgets.myBudgets.commands

import command.ResponseMapperCommand
import executor.CommandExecutor
import repository.BudgetRepository
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

internal class MyBudgetsCommandExecutor<ACTION>(
    private val repository: BudgetRepository,
    private val filters: FennoLiaFilters
) : CommandExecutor<ACTION, ResponseMapperCommand<ACTION>> {

    /**
     * Every command loads budgets with the same filters and only the command's mapper decides
     * which action results.
     */
    override suspend fun execute(command: ResponseMapperCommand<ACTION>): ACTION {
        val responseMapper = command.transform
        val result = repository.getMyBudgets(filters)
        return responseMapper(result)
    }
}
