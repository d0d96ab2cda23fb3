package ru.quasano.money.pfm.periodDetails.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import app.periodDetails.reducer.PeriodDetailsAction
import ru.quasano.money.pfm.periodDetails.ScreenState
import repository.BudgetRepository
import ru.quasano.money.pfm.periodDetails.impl.PeriodDetailsAnalyticsReducer
import ru.quasano.money.pfm.periodDetails.impl.PeriodDetailsBusinessLogic
import ru.quasano.money.pfm.periodDetails.impl.PeriodDetailsCommandExecutor
import ru.quasano.money.pfm.periodDetails.impl.PeriodDetailsCommandHandler
import ru.evtatia.sdk.march.d

class PeriodDetailsModule(
) {

    /**
     * Wires repository and analytics sender into a new view model each call; nothing is cached in
     * the module.
     */
    fun viewModel(
        repository: BudgetRepository,
        analyticsSender: AnalyticsListener
    ): ViewModel {
        val initialScreenState = ScreenState.Idle
        // The executor's result action is fed back into the reducer, so its type parameter must be
        // PeriodDetailsAction.
        val commandHandler = PeriodDetailsCommandHandler(PeriodDetailsCommandExecutor<PeriodDetailsAction>(repository))

        // Analytics reducer wraps the business logic, so every action passes through analytics
        // before the state transition.
        val reducer = PeriodDetailsAnalyticsReducer(
            analyticsSender,
            PeriodDetailsBusinessLogic()
        )

        // Initial state starts without a command and without an effect
        return d(
            "spendingCategory",
            Triple(initialScreenState, null, null),
            reducer::invoke,
            commandHandler::invoke
        )
    }

    companion object {
    }

}
