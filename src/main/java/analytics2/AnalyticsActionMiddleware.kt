package analytics2

import analytics4.AnalyticsListener
import cashback2.Action2
import cashback2.State
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.Reducer

// Reports store taps, then hands every action on to the business logic
class AnalyticsActionMiddleware(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (State, Action2) -> Reducer<State, Action2>
) : (State, Action2) -> Reducer<State, Action2> {
    override fun invoke(state: State, action: Action2): Reducer<State, Action2> {
        // Only store selection is reported; the event fires before the business logic runs,
        // whatever it returns.
        if (action is Action2.CashbackSelect) {
            analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackInStores.TapOnStore"))
        }
        return businessLogic(state, action)
    }
}
