package ru.evtatia.sdk.auth.analytics

/**
 * Receiver of the auth SDK's analytics events, supplied by the host application.
 */
interface AnalyticsLogger {

    /**
     * Called for every [event] the SDK reports.
     */
    fun onNewEvent(event: AnalyticsEvent)
}
