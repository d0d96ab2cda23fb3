package analytics5

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent

/**
 * Builds and sends the profile screen's account events.
 */
object AnalyticsHelper {

    private const val ADD_ACCOUNT_EVENT = "profile.tapOnAddAccount"

    /**
     * Reports a tap on "add account" in the account list; the event carries no parameters.
     */
    fun sendAddAccountEvent(analyticsSender: AnalyticsListener) {
        analyticsSender.onEvent(AnalyticsEvent(ADD_ACCOUNT_EVENT))
    }
}
