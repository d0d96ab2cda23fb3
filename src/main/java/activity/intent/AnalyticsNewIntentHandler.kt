/*
 * Handles a new intent by first passing it to the analytics listener's intent handling, then
 * asking the activity to switch account from it.
 */
package activity.intent

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import analytics4.AnalyticsListener
import app.accountcheck.switchAccountFromIntent
import app.utils.extensions.handleIntentText

class AnalyticsNewIntentHandler(
    private val analyticsSender: AnalyticsListener
) : NewIntentHandler {

    override fun handle(activity: FragmentActivity, intent: Intent) {
        analyticsSender.handleIntentText(intent)
        forwardIntent(activity, intent)
    }

    /**
     * Account switching reads the same intent after analytics has seen it.
     */
    private fun forwardIntent(activity: FragmentActivity, intent: Intent) {
        activity.switchAccountFromIntent(intent)
    }
}
