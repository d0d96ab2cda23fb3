/*
 * Wraps a reducer so that some actions first send an analytics event, then the same state and
 * action go to the wrapped business logic. Its result is returned as is. The class is itself the
 * reducer function type, so it can replace the plain reducer.
 */
package app.cards.vacations

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.vacations.CardVacationsState
import ru.quasano.money.cards.vacations.VacationState
import ru.evtatia.sdk.march.f_2

class VacationsAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (CardVacationsState, VacationState) -> f_2<CardVacationsState, VacationState>
): (CardVacationsState, VacationState) -> f_2<CardVacationsState, VacationState> {

    override fun invoke(state: CardVacationsState, action: VacationState): f_2<CardVacationsState, VacationState> {
        // Only these three action types send an event, and it is sent before reduction. Every
        // other action passes through without one.
        when (action) {
            is VacationState.Loading -> analyticsSender.onEvent(AnalyticsEvent("AddTripScreen"))
            is VacationState.Deleting -> analyticsSender.onEvent(AnalyticsEvent("TripListScreen"))
            is VacationState.DeleteVacation -> analyticsSender.onEvent(AnalyticsEvent("deleteTrip"))
            else -> {}
        }
        return businessLogic(state, action)
    }
}
