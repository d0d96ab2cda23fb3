/*
 * Bridges the SDK's AnalyticsLogger to the app's AnalyticsSender. Each SDK event is rebuilt under
 * the same name, with every param entry copied as a string parameter. Null params produce an event
 * with no parameters.
 */
package analytics3

import analytics4.AnalyticsSender
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

class SdkAnalyticsLogger(private val analyticsSender: AnalyticsSender) : AnalyticsLogger {
    override fun onNewEvent(event: ru.evtatia.sdk.auth.analytics.AnalyticsEvent) {
        analyticsSender.onEvent(AnalyticsEvent(event.eventName).apply {
            event.params?.forEach { entry ->
                addParameter(StringParameter(entry.key, entry.value))
            }
        })
    }
}
