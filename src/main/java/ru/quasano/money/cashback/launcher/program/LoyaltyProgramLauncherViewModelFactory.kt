/*
 * Builds the launcher's view model as a RuntimeViewModel typed over the launcher state, loyalty
 * actions and loyalty effects. Its logic is LoyaltyProgramLauncherBusinessLogic wrapped in
 * LoyaltyAnalyticsReducer. The factory holds the use case and the analytics listener and hands
 * them to every instance it creates.
 */
package ru.quasano.money.cashback.launcher.program

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import cashback.loyalty.LoyaltyAnalyticsReducer
import cashback.loyalty.LoyaltyProgramUseCase
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class LoyaltyProgramLauncherViewModelFactory(
        private val interactor: LoyaltyProgramUseCase,
        private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted, and the result is cast to T, so callers must ask for a type
     * that the RuntimeViewModel instance satisfies.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<
                LoyaltyProgramLauncherState,
                LoyaltyProgramAction,
                LoyaltyProgramEffect>(
                "LoyaltyProgramLauncher",
                // Starts in Initial and immediately shows that state to obtain the first action
                { Out(LoyaltyProgramLauncherState.Initial) { input { showState(state) } } },
                {
                    // The business logic gets showState, showEffect and source from the runtime's
                    // scope plus the use case. LoyaltyAnalyticsReducer wraps it together with
                    // analyticsSender.
                    LoyaltyAnalyticsReducer(
                            analyticsSender, LoyaltyProgramLauncherBusinessLogic(showState, showEffect, source, interactor)
                    )
                }
        ) as T
    }

    companion object
}
