/*
 * Builds the vacation-creation view model for one card id. It starts in the Failure state and
 * takes its first action from the source. Each step runs the business logic wrapped in
 * VacationsAnalyticsMiddleware, which is given the analytics listener.
 */
package ru.quasano.money.cards.vacations.create.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.quasano.money.cards.vacations.create.CreateVacationAction
import ru.quasano.money.cards.vacations.create.CreateVacationResult
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import app.vacations.trip.TripCreationService
import app.vacations.trip.VacationsAnalyticsMiddleware
import vacations.di.CreateVacationState

/**
 * ViewModel factory for creating [ViewModel] instance.
 */
class CreateVacationViewModelFactory(
    private val cardId: String,
    private val cardVacationInteractor: TripCreationService,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    companion object

    /**
     * The cast is unchecked because the same RuntimeViewModel is returned whatever modelClass is
     * asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<CreateVacationState, CreateVacationAction, CreateVacationResult>(
            "CreateVacation",
            {
                Out(CreateVacationState.Failure(cardId)) {
                    input(source)
                }
            },
            {
                // showState, showEffect and source come from this block's receiver, not from the
                // factory.
                VacationsAnalyticsMiddleware(
                    analyticsSender,
                    CreateVacationBusinessLogic(
                        showState,
                        showEffect,
                        source,
                        cardVacationInteractor
                    )
                )
            }
        ) as T
    }
}
