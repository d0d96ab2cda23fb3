package wallet.points

import analytics4.AnalyticsListener
import app.bonus.BonusContent
import app.bonus.BonusState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

/**
 * Wraps the business-logic reducer so analytics fire before the state transition; the wrapped
 * reducer's result is returned unchanged.
 */
class AnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (BonusContent, BonusState) -> f_2<BonusContent, BonusState>
) : (BonusContent, BonusState) -> f_2<BonusContent, BonusState> {

    override fun invoke(state: BonusContent, action: BonusState): f_2<BonusContent, BonusState> {
        // Only Unavailable actions are reported; every action still reaches businessLogic.
        if (action is BonusState.Unavailable) {
            analyticsSender.onEvent(AnalyticsEvent("wallet.tapOnPoints"))
        }
        return businessLogic(state, action)
    }
}
