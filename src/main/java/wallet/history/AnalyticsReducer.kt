/*
 * Decorates a history reducer with analytics: it reports taps for some actions, then hands the
 * state and action to the wrapped business logic and returns its result unchanged.
 */
package wallet.history

import analytics4.AnalyticsListener
import app.history.ContentState
import app.history.HistoryEntryPointAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

internal class AnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ContentState, HistoryEntryPointAction) -> f_2<ContentState, HistoryEntryPointAction>
) : (ContentState, HistoryEntryPointAction) -> f_2<ContentState, HistoryEntryPointAction> {
    override fun invoke(
        state: ContentState,
        action: HistoryEntryPointAction
    ): f_2<ContentState, HistoryEntryPointAction> {
        // The event is sent before delegating, so it fires even if businessLogic throws; actions
        // other than Empty and OpenDetails send nothing.
        when (action) {
            is HistoryEntryPointAction.Empty -> analyticsSender.onEvent(AnalyticsEvent("wallet.tapOnHistory"))
            is HistoryEntryPointAction.OpenDetails -> analyticsSender.onEvent(AnalyticsEvent("wallet.tapOnEvent"))
            else -> Unit
        }
        return businessLogic(state, action)
    }
}
