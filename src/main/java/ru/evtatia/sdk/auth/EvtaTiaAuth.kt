package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber

/**
 * Entry point of the auth SDK for the host app.
 *
 * The host app hands it the [AnalyticsLogger] its events go to, and subscribes to the SDK's business logic events
 * through [getBusinessLogicEventSubscriber].
 */
object EvtaTiaAuth {

    /**
     * Where the SDK's analytics events go; null until the host app sets it.
     */
    @Volatile
    internal var analyticsLogger: AnalyticsLogger? = null
        private set

    private val businessLogicEventSubscriber = BusinessLogicEventSubscriber()

    /**
     * Sends the SDK's analytics events to [logger] from now on, in place of any logger set before.
     */
    fun initAnalyticsLogger(logger: AnalyticsLogger) {
        analyticsLogger = logger
    }

    /**
     * The subscriber that hands the SDK's business logic events to the host app's listeners.
     */
    @JvmStatic
    fun getBusinessLogicEventSubscriber(): BusinessLogicEventSubscriber = businessLogicEventSubscriber
}
