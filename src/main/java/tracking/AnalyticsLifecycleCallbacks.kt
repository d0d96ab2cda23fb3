package tracking

import android.app.Activity
import android.os.Bundle
import analytics4.AnalyticsListener
import app.util3.ActivityCallbacks
import app.utils.extensions.handleIntentText

/**
 * Reports the deep link that opened an activity. Intents delivered to an activity that already
 * exists go through onNewIntent instead and are reported by the new-intent handler.
 */
class AnalyticsLifecycleCallbacks(
    private val analyticsSender: AnalyticsListener
) : ActivityCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // A re-created activity (saved state present) was opened earlier and was reported then.
        if (bundle == null) {
            analyticsSender.handleIntentText(activity.intent)
        }
    }
}
