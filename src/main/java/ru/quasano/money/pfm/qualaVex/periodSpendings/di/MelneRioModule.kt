/*
 * Assembles a ViewModel from two parts, a reducer built with the analytics sender and
 * MelneRioBusinessLogic and a CommandHandler wrapping a repository-backed executor, and hands both
 * to d with the two dispatchers. The reducer's invoke receives actions and the handler's invoke
 * receives commands, so both must exist before d is called.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings.di

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import command.CommandHandler
import kotlinx.coroutines.CoroutineDispatcher
import app.obraTro.MelneRioReducer
import repository.BudgetRepository
import ru.quasano.money.pfm.qualaVex.periodSpendings.LorraNixExecutor
import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioAction
import ru.quasano.money.pfm.qualaVex.periodSpendings.ViewState
import ru.quasano.money.pfm.qualaVex.periodSpendings.impl.MelneRioBusinessLogic
import ru.evtatia.sdk.march.d

class MelneRioModule {
    fun viewModel(
        repository: BudgetRepository,
        defaultDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        analyticsSender: AnalyticsSender
    ): ViewModel {
        val reducer = MelneRioReducer(
            analyticsSender,
            MelneRioBusinessLogic()
        )

        // The executor is typed to MelneRio.Action, so the results it produces reach the
        // same reducer that handles user actions.
        val lorraNixExecutor = LorraNixExecutor<MelneRioAction>(repository)

        val commandHandler = CommandHandler(
            lorraNixExecutor
        )

        // The initial Triple pairs Content holding an empty list with two null slots.
        return d(
            name = "melneRio",
            initial = Triple(ViewState.Content(emptyList()), null, null),
            logic = reducer::invoke,
            commandProcessor = commandHandler::invoke,
            defaultDispatcher = defaultDispatcher,
            ioDispatcher = ioDispatcher
        )
    }

    companion object
}
