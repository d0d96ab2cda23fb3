package profit.cashback

import analytics4.AnalyticsListener
import cashback2.Action2
import cashback2.State
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

internal class CashbackStoresReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (State, Action2) -> f_2<State, Action2>,
) : (State, Action2) -> f_2<State, Action2> {

    /**
     * Sends the section-opened event once per reducer instance, when it is constructed.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackInStores"))
    }

    override fun invoke(state: State, action: Action2): f_2<State, Action2> {
        // Only store taps add their own event; every action still goes to businessLogic below.
        if (action is Action2.CashbackSelect) {
            analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackInStores.TapOnStore"))
        }
        // State transitions come only from businessLogic, so analytics never changes the result.
        return businessLogic.invoke(state, action)
    }
}
