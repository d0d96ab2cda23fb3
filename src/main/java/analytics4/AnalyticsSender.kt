package analytics4

import ru.quasano.money.analytics.events.AnalyticsEvent

/**
 * The single entry point shared by the facade and each tracker.
 */
internal interface AnalyticsSender {
    fun onEvent(event: AnalyticsEvent)
}
