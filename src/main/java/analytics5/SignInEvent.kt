/*
 * An analytics event named signIn with the method and whether it succeeded.
 */
package analytics5

import ru.quasano.money.analytics.events.AnalyticsEvent

class SignInEvent(
        val method: String,
        val success: Boolean
) : AnalyticsEvent("signIn")
