package ru.evtatia.sdk.auth.analytics

/**
 * Event the auth SDK reports to the host application's analytics.
 *
 * @property eventName Name of the event.
 * @property params Event parameters by name, if the event has any.
 */
data class AnalyticsEvent(
    val eventName: String,
    val params: Map<String, String>? = null
)
