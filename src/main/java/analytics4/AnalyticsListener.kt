package analytics4

import ru.quasano.money.analytics.events.AnalyticsEvent

/**
 * Receives the app's analytics events. The instance handed out by Analytics fans each event out to
 * every registered tracker in process.
 */
interface AnalyticsListener {
    fun onEvent(event: AnalyticsEvent)
}
