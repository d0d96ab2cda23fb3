/*
 * An analytics event named signUp with the method and whether it succeeded.
 */
package analytics5

import ru.quasano.money.analytics.events.AnalyticsEvent

class SignUpEvent(
        val method: String,
        val success: Boolean
) : AnalyticsEvent("signUp")
