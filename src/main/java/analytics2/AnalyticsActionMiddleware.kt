package analytics2

import analytics4.AnalyticsListener
import cashback2.Action2
import cashback2.State2
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.Reducer

// Reports store taps, then hands every action on to the business logic
class AnalyticsActionMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (State2, Action2) -> Reducer<State2, Action2>
) : (State2, Action2) -> Reducer<State2, Action2> {
    override fun invoke(state: State2, action: Action2): Reducer<State2, Action2> {
        // Only store selection is reported; the event fires before the business logic runs,
        // whatever it returns.
        if (action is Action2.CashbackSelect) {
            analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackInStores.TapOnStore"))
        }
        return businessLogic(state, action)
    }
}
