/*
 * Builds the card vacations screen's view model: each call to create returns a RuntimeViewModel
 * named "cardVacations", whatever class is requested. The view model starts in a Loading state for
 * the given card and is driven by business logic wrapped in an analytics reducer. The card id,
 * vacations service and analytics listener passed to the factory are its only outside inputs.
 */
package ru.quasano.money.cards.vacations.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.cards.vacations.VacationsAnalyticsReducer
import app.cards.vacations.VacationsService
import ru.quasano.money.cards.vacations.VacationState
import ru.quasano.money.cards.vacations.VacationDeleteResult
import ru.quasano.money.cards.vacations.CardVacationsState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class CardVacationsViewModelFactory(
    private val cardId: String,
    private val cardVacationInteractor: VacationsService,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast to T is unchecked because modelClass is never consulted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<CardVacationsState, VacationState, VacationDeleteResult>(
            "cardVacations",
            { Out(CardVacationsState.Loading(cardId)) { input { showState(state) } } },
            {
                // The business logic receives the view model's showState, showEffect and source
                // together with the service, and the reducer receives the analytics listener
                // alongside that logic.
                VacationsAnalyticsReducer(
                    analyticsSender = analyticsSender,
                    businessLogic = CardVacationsBusinessLogic(
                        showState,
                        showEffect,
                        source,
                        cardVacationInteractor
                    )
                )
            }
        ) as T
    }

    internal companion object
}
