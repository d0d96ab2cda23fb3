/*
 * Wraps a business logic function that takes a state and an action, and adds analytics. It has the
 * same function type, sends at most one event before delegating, and always returns the wrapped
 * function's result for the same state and action, so logging never changes the outcome.
 */
package landaza.cards

import analytics4.AnalyticsListener
import evmeno.LandaZaAction
import evmeno.LandaZaState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

class LandaZaAnalyticsMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (LandaZaState, LandaZaAction) -> f_2<LandaZaState, LandaZaAction>
) : (LandaZaState, LandaZaAction) -> f_2<LandaZaState, LandaZaAction> {

    /**
     * Only a Dismiss during ExpectationFromLandaZa is logged; the card kind picks the event name,
     * virtual or plastic.
     */
    override fun invoke(state: LandaZaState, action: LandaZaAction): f_2<LandaZaState, LandaZaAction> {
        if (action is LandaZaAction.Dismiss && state is LandaZaState.ExpectationFromLandaZa) {
            val eventName = if (state.cardInfo.isVirtual) {
                AnalyticsEvent("cards.VirtualCard.addVirtualCardInLandaZa")
            } else {
                AnalyticsEvent("cards.PlasticCard.addPlasticCardInLandaZa")
            }
            // This event has no parameters, unlike the content middleware's event, which carries
            // an id.
            analyticsSender.onEvent(eventName)
        }
        // Delegation comes after logging, so the event is sent even if the business logic then
        // throws.
        return businessLogic(state, action)
    }
}
