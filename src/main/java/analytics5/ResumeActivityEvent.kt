/*
 * An analytics event named resumeActivity that carries the resumed Activity.
 */
package analytics5

import android.app.Activity
import ru.quasano.money.analytics.events.AnalyticsEvent

class ResumeActivityEvent(
        val activity: Activity
) : AnalyticsEvent("resumeActivity")
