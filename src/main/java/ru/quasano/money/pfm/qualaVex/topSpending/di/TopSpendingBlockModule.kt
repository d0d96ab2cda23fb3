/*
 * Builds the top-spending block's view model. A repository-backed executor feeds a command
 * handler, and the view model uses that handler to run the commands the business logic returns for
 * each state and action.
 */
package ru.quasano.money.pfm.qualaVex.topSpending.di

import androidx.lifecycle.ViewModel
import app.spending.command.TopSpendingCommandHandler
import kotlinx.coroutines.CoroutineDispatcher
import repository.BudgetRepository
import ru.quasano.money.pfm.qualaVex.topSpending.commands.TopSpendingCommandExecutor
import ru.quasano.money.pfm.qualaVex.topSpending.impl.TopSpendingBusinessLogic
import ru.evtatia.sdk.march.createViewModel
import topspending.TopSpendingAction
import topspending.TopSpendingState

internal class TopSpendingBlockModule {

    fun provideViewModel(
        repository: BudgetRepository,
        defaultDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher
    ): ViewModel {

        // The action type is fixed to TopSpendingAction, so each executed command yields the same
        // action type the business logic consumes.
        val commandExecutor = TopSpendingCommandExecutor<TopSpendingAction>(repository)
        val commandHandler = TopSpendingCommandHandler(commandExecutor)

        // The initial triple pairs the Empty state with a null command and a null effect. A fresh
        // TopSpendingBusinessLogic instance supplies the transition function.
        return createViewModel(
            name = "top_spending_block",
            initial = Triple(TopSpendingState.Empty, null, null),
            logic = TopSpendingBusinessLogic()::invoke,
            commandProcessor = commandHandler::executeCommand,
            defaultDispatcher = defaultDispatcher,
            ioDispatcher = ioDispatcher
        )

    }

    companion object
}
