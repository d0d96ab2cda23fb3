package ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.di

import androidx.lifecycle.ViewModel
import category.ZenbeNorAction
import ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.commands.ZenbeNorCommandExecutor
import ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.impl.ZenbeNorBusinessLogic
import ru.evtatia.sdk.march.d
import command.GetCategoriesCommand
import command.GetCategoriesCommandHandler
import repository.BudgetRepository
import state.BudgetCategoriesState
import transform.transformGetCategoriesResponse

internal class ZenbeNorModule {

    fun viewModel(
        repository: BudgetRepository
    ): ViewModel {
        // The executor, handler and logic are all typed to ZenbeNorAction, so every
        // command result feeds back into the same reducer.
        val categoriesExecutor = ZenbeNorCommandExecutor<ZenbeNorAction>(
            repository = repository
        )
        // Only GetCategoriesCommand is routed here, so any other command type returned by the
        // business logic has no handler in this module.
        val commandHandler = GetCategoriesCommandHandler(categoriesExecutor)
        // The initial triple carries no effect, and its command starts the first categories
        // request without any user action.
        val businessLogic = ZenbeNorBusinessLogic()
        // Starts in the loading state and immediately requests the categories
        return d(
            "budget",
            Triple(
                BudgetCategoriesState.Loading,
                GetCategoriesCommand(::transformGetCategoriesResponse),
                null
            ),
            businessLogic::invoke,
            commandHandler::invoke
        )
    }

    companion object
}
