/*
 * An analytics event named appOpenEvent that carries the deep link string.
 */
package analytics5

import ru.quasano.money.analytics.events.AnalyticsEvent

class AppOpenEvent(
        val deepLink: String
) : AnalyticsEvent("appOpenEvent")
