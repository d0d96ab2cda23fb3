/*
 * Wraps a state-reducing function so that every CreateVacationAction still reaches it unchanged. A
 * Created action first sends an "addTrip" analytics event, with the action's value as the country
 * attribute. The event is sent before the wrapped logic runs, and the state is neither read nor
 * changed here.
 */
package app.vacations.trip

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.vacations.create.CreateVacationAction
import ru.evtatia.sdk.march.f_2
import vacations.di.CreateVacationState

class VacationsAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (state: CreateVacationState, action: CreateVacationAction) -> f_2<CreateVacationState, CreateVacationAction>
) : (CreateVacationState, CreateVacationAction) -> f_2<CreateVacationState, CreateVacationAction> {

    override fun invoke(
        state: CreateVacationState,
        action: CreateVacationAction
    ): f_2<CreateVacationState, CreateVacationAction> {
        if (action is CreateVacationAction.Created) {
            val event = AnalyticsEvent(
                eventName = "addTrip",
                attributes = mapOf(
                    "country" to action.value
                )
            )
            analyticsSender.onEvent(event)
        }
        return businessLogic(state, action)
    }
}
