/*
 * Decorates a reducer with analytics. Each CashbackSelect action also sends a tap event, and every
 * action is passed unchanged to businessLogic, whose result is returned as is.
 */
package profit.cashback

import analytics4.AnalyticsListener
import cashback2.PartnerCashbacksAction
import cashback2.State
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

internal class CashbackStoresReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (State, PartnerCashbacksAction) -> f_2<State, PartnerCashbacksAction>,
) : (State, PartnerCashbacksAction) -> f_2<State, PartnerCashbacksAction> {

    /**
     * Runs once per instance, so each construction sends one screen event.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackInStores"))
    }

    override fun invoke(state: State, action: PartnerCashbacksAction): f_2<State, PartnerCashbacksAction> {
        if (action is PartnerCashbacksAction.CashbackSelect) {
            analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackInStores.TapOnStore"))
        }
        return businessLogic.invoke(state, action)
    }
}
