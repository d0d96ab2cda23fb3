package ru.quasano.money.pfm.qualaVex.budget.di

import androidx.lifecycle.ViewModel
import analytics4.AnalyticsListener
import app.qualavex.BudgetCommandRunner
import app.qualavex.QualaVexReducer
import kotlinx.coroutines.CoroutineDispatcher
import fennolia.state.FennoLiaAction
import fennolia.state.FennoLiaState
import repository.BudgetRepository
import ru.quasano.money.pfm.qualaVex.budget.impl.BudgetBusinessLogic
import ru.quasano.money.pfm.qualaVex.budget.impl.BudgetCommandExecutor
import ru.evtatia.sdk.march.d

class BudgetModule {

    /**
     * Each call builds a fresh executor, runner and reducer, so no state is shared between view
     * models.
     */
    fun viewModel(
        repository: BudgetRepository,
        defaultDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        analyticsSender: AnalyticsListener
    ): ViewModel {
        // The executor is typed to FennoLiaAction so every load result comes back to the reducer as
        // a budget action.
        val commandExecutor = BudgetCommandExecutor<FennoLiaAction>(repository)
        val commandRunner = BudgetCommandRunner(commandExecutor)
        // Analytics wraps the business logic, so each state transition passes through the same
        // reducer that reports it.
        val reducer = QualaVexReducer(analyticsSender, BudgetBusinessLogic())
        // Starts in the progress state with no command and no effect
        return d(
            "budget",
            Triple(FennoLiaState.Progress, null, null),
            reducer::invoke,
            commandRunner::execute,
            defaultDispatcher = defaultDispatcher,
            ioDispatcher = ioDispatcher
        )
    }

    companion object
}
