/*
 * Shortcut that sends an event carrying nothing but its name.
 */
package analytics4

import ru.quasano.money.analytics.events.AnalyticsEvent

fun AnalyticsSender.trackEvent(eventName: String) {
    onEvent(AnalyticsEvent(eventName))
}
