package analytics.events

import datetime.DateTime
import ru.quasano.money.analytics.events.AnalyticsEvent

/**
 * Event named "dateTime" that stamps a moment: the time is kept as a property for in-process
 * trackers and sent as the text attribute "dateTime".
 */
class DateTimeEvent(
        val dateTime: DateTime
) : AnalyticsEvent("dateTime", hashMapOf<String, Any>("dateTime" to dateTime.toString()))
