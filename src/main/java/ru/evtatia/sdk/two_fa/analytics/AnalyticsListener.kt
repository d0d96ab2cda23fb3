/*
 * Callback a host app implements to receive each analytics event.
 */
package ru.evtatia.sdk.two_fa.analytics

fun interface AnalyticsListener {
    fun onNewEvent(event: AnalyticsEvent)
}
