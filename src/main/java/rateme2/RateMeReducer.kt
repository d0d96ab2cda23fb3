/*
 * Wraps a reducer with an analytics step. A LanbeBexLater action first sends one analytics event.
 * Every action, including that one, is then passed unchanged to businessLogic, so the analytics
 * step never changes the resulting state.
 */
package rateme2

import analytics4.AnalyticsSender
import lanbebex.inject.RateMeState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.rateme.store.LanbeBexAction
import ru.evtatia.sdk.march.f_2

class RateMeReducer(
    private val analyticsSender: AnalyticsSender,
    private val businessLogic: (state: RateMeState, action: LanbeBexAction) -> f_2<RateMeState, LanbeBexAction>,
) : (RateMeState, LanbeBexAction) -> f_2<RateMeState, LanbeBexAction> {

    override fun invoke(
        state: RateMeState,
        action: LanbeBexAction,
    ): f_2<RateMeState, LanbeBexAction> =

        when (action) {

            is LanbeBexAction.LanbeBexLater ->
                analyticsSender.onEvent(AnalyticsEvent("RateMe.SendSuccess.TapOnLanbeBex"))

            else -> Unit
        }
            .run {
                // This runs after the when for every action, and the when's own value is
                // discarded.
                businessLogic.invoke(state, action)
            }
}
