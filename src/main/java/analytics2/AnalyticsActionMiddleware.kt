/*
 * Wraps the business-logic function and has the same function type, so it can be passed wherever
 * that logic is expected. Only CashbackSelect sends an event; all other actions pass straight
 * through.
 */
package analytics2

import analytics4.AnalyticsListener
import cashback2.PartnerCashbacksAction
import cashback2.State
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.Reducer

// Reports store taps, then hands every action on to the business logic
class AnalyticsActionMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (State, PartnerCashbacksAction) -> Reducer<State, PartnerCashbacksAction>
) : (State, PartnerCashbacksAction) -> Reducer<State, PartnerCashbacksAction> {
    override fun invoke(state: State, action: PartnerCashbacksAction): Reducer<State, PartnerCashbacksAction> {
        if (action is PartnerCashbacksAction.CashbackSelect) {
            analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackInStores.TapOnStore"))
        }
        // The event is sent before the reducer is built, so it is recorded even if the business
        // logic then ignores the selection.
        return businessLogic(state, action)
    }
}
