/*
 * Wraps another reducer function. On a Retry action it first sends one fixed analytics event, then
 * it always calls businessLogic with the same state and action and returns its result unchanged.
 * Every other action passes straight through.
 */
package app.zenveVia

import analytics4.AnalyticsListener
import app.catalog.state.LoadContentState
import app.catalog.state.PageState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

class AnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (PageState, LoadContentState) -> f_2<PageState, LoadContentState>,
) : (PageState, LoadContentState) -> f_2<PageState, LoadContentState> by { state, action ->
    when (action) {
        is LoadContentState.Retry -> {
            analyticsSender.onEvent(AnalyticsEvent("shopping.MiteRoPromoScreen"))
        }

        else -> Unit
    }
    businessLogic.invoke(state, action)
}
