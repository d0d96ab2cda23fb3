/*
 * Decorates a reducer with analytics: when the action is Unavailable it first sends the wallet
 * points tap event, and every call is then passed unchanged to businessLogic, whose result is
 * returned.
 */
package wallet.points

import analytics4.AnalyticsListener
import app.bonus.BonusContent
import app.bonus.BonusAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

class AnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (BonusContent, BonusAction) -> f_2<BonusContent, BonusAction>
) : (BonusContent, BonusAction) -> f_2<BonusContent, BonusAction> {

    override fun invoke(state: BonusContent, action: BonusAction): f_2<BonusContent, BonusAction> {
        if (action is BonusAction.Unavailable) {
            analyticsSender.onEvent(AnalyticsEvent("wallet.tapOnPoints"))
        }
        return businessLogic(state, action)
    }
}
