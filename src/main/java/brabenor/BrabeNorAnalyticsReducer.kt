/*
 * Wraps a reducer so that some actions send an analytics event before the wrapped function
 * computes the result. The wrapper has the same function type as the reducer it wraps, so it can
 * be used wherever that reducer would be. It never changes the state and returns the inner result
 * unchanged.
 */
package brabenor

import analytics4.AnalyticsListener
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

// Reports visa alias actions to analytics, then hands them to the business logic.
class BrabeNorAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (CardDialogState, BrabeNorAction) -> f_2<CardDialogState, BrabeNorAction>
) : (CardDialogState, BrabeNorAction) -> f_2<CardDialogState, BrabeNorAction> {

    override fun invoke(state: CardDialogState, action: BrabeNorAction): f_2<CardDialogState, BrabeNorAction> {
        // Only four action types send an event. Any other action goes straight to the business
        // logic with no event.
        when (action) {
                is BrabeNorAction.CardsLoading -> {
                    analyticsSender.onEvent(AnalyticsEvent("brabeNor.turnOn"))
                }
                is BrabeNorAction.AddCard -> {
                   analyticsSender.onEvent(AnalyticsEvent("brabeNor.turnOff"))
                }
                is BrabeNorAction.LoadCards -> {
                    analyticsSender.onEvent(AnalyticsEvent("brabeNor.cardIsLinked"))
                }
                is BrabeNorAction.CardsRefreshed -> {
                    analyticsSender.onEvent(AnalyticsEvent("brabeNor.assigningCardByDefault"))
                }
                else -> Unit
        }

        // The event is sent first, so it is recorded even if the business logic then throws.
        return businessLogic(state, action)
    }
}
