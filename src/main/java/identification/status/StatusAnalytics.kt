/*
 * Declares the status screen's analytics hooks: an access-token setter, event sending, and a
 * screen-shown callback.
 */
package identification.status

import ru.quasano.money.analytics.events.AnalyticsEvent

interface StatusAnalytics {
    fun setAccessToken(accessToken: String)
    fun sendEvent(event: AnalyticsEvent)
    fun onScreenShown()
}
