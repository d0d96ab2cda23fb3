package wallet.history

import analytics4.AnalyticsListener
import app.history.ContentState
import app.history.ListState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

/**
 * Wraps businessLogic so that analytics events are sent before the action is handled.
 */
internal class AnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ContentState, ListState) -> f_2<ContentState, ListState>
) : (ContentState, ListState) -> f_2<ContentState, ListState> {
    override fun invoke(
        state: ContentState,
        action: ListState
    ): f_2<ContentState, ListState> {
        // Only Empty and OpenDetails send an event; every other action passes through without one.
        when (action) {
            is ListState.Empty -> analyticsSender.onEvent(AnalyticsEvent("wallet.tapOnHistory"))
            is ListState.OpenDetails -> analyticsSender.onEvent(AnalyticsEvent("wallet.tapOnEvent"))
            else -> Unit
        }
        // The action always reaches businessLogic, whether or not an event was sent.
        return businessLogic(state, action)
    }
}
