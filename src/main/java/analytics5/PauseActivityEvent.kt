/*
 * An analytics event named pauseActivity that carries the paused Activity.
 */
package analytics5

import android.app.Activity
import ru.quasano.money.analytics.events.AnalyticsEvent

class PauseActivityEvent(
        val activity: Activity
) : AnalyticsEvent("pauseActivity")
